/*
 * Runs a runtime permission check for each name given and reports whether any of them is not
 * granted.
 */
package com.belnorex.miyu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the app lacks any of some runtime permissions.
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // Only the application context is kept, so a checker held by a screen does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermissions(String... permissions) {
        // Returns at the first missing permission. With no names at all it answers false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
