// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Dash: a drawn stretch of a polyline's pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
        super(length);
    }
}
