/*
 * Lists the location permission names as one array, ready to hand to a runtime permission request.
 */
package com.belnono.app.base.language;

/** The permissions the app asks for at its start: location, for the addresses and the maps. */
public class AppPermissions {

    public static final String[] PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
}
