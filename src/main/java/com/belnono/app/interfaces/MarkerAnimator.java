/*
 * Defines how a moving marker's position is found between two points, with one linear
 * implementation nested in the interface.
 */
package com.belnono.app.interfaces;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gives the point a marker moving from a to b has reached at a fraction (0..1) of the move.
 */
public interface MarkerAnimator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Straight-line steps in latitude and longitude, taking the short way across the 180th
     * meridian.
     */
    class MarkerAnimatorBuilder implements MarkerAnimator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Example: from 170 to -170 the raw delta is -340, and adding 360 gives 20, so the
            // halfway point is 180 (which LatLng wraps to -180), not 0.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
