// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.JointType.
package com.google.android.gms.maps.model;

public final class JointType {

    public static final int DEFAULT = 0;
    /**
     * Google Maps also defines ROUND as 2; here only these two exist.
     */
    public static final int BEVEL = 1;

    private JointType() {
    }
}
