// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.maps.MapsInitializer;

public final class BitmapDescriptorFactory {

    /**
     * Only HUE_GREEN of the SDK's hue constants exists here, and only defaultMarker and fromBitmap
     * of its factories.
     */
    public static final float HUE_GREEN = 120.0f;

    private BitmapDescriptorFactory() {
    }

    /** The default pin in the given hue (0 to 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        checkInitialized();
        if (hue < 0 || hue >= 360) {
            throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        checkInitialized();
        return new BitmapDescriptor(image, 0f);
    }

    private static void checkInitialized() {
        if (!MapsInitializer.isInitialized()) {
            throw new IllegalStateException("Maps are not initialised: call MapsInitializer.initialize or MapView.onCreate first");
        }
    }
}
