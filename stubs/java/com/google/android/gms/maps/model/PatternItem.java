// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.PatternItem: one stroke of a polyline's pattern.
package com.google.android.gms.maps.model;

public class PatternItem {

    /** The length in pixels. */
    public final float length;

    PatternItem(float length) {
        if (length < 0) {
            throw new IllegalArgumentException("length must be >= 0: " + length);
        }
        this.length = length;
    }
}
