/*
 * Looks up this app's own package information through the package manager.
 */
package com.nlf.newbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App and system information.
 */
public class SystemUtils {

    /**
     * The manifest's versionName; empty if the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 requests only the basic package fields, which include versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
