/*
 * Turns a resource id into a text address that image loaders accept in place of a URL.
 */
package com.nlf.newbase.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

/**
 * Image helpers.
 */
public class ImageUtil {

    /**
     * The android.resource:// address of a drawable, e.g. android.resource://com.nlf.newbase/drawable/msg_kf,
     * which Glide loads like any other image address.
     */
    public static String imageTranslateUri(Context context, int resId) {
        Resources r = context.getResources();
        // Each part comes from the resource table, so renaming a resource changes the address. An
        // unknown id makes these lookups throw Resources.NotFoundException.
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId);
    }
}
