/*
 * Reads the display width from the context's current resource metrics.
 */
package com.nlf.newbase.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        // The value follows the current configuration, so it changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
