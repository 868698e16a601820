/*
 * Answers whether location access was granted, for screens that need it.
 */
package com.belnono.app.base.language;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/** Permission checks shared by the screens. */
public class PermissionUtils {

    public static boolean hasLocationPermission(Context context) {
        // Only the fine permission is checked, so a grant of the coarse one alone gives false.
        return EasyPermissions.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION");
    }
}
