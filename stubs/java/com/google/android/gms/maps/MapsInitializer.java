// Stand-in for the Google Maps SDK's com.google.android.gms.maps.MapsInitializer.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private static boolean initialized;

    private MapsInitializer() {
    }

    /** Makes BitmapDescriptorFactory usable before any map is ready; a MapView's onCreate does the same. */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        initialized = true;
        // Always SUCCESS here; Google Maps returns an error code when Google Play services is
        // unavailable.
        return ConnectionResult.SUCCESS;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
