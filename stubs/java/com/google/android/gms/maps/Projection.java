// Stand-in for the Google Maps SDK's com.google.android.gms.maps.Projection: Web Mercator between the map view's pixels and LatLng.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the Maps SDK's Projection, this one has no getVisibleRegion.
 */
public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double screenX;
    private final double screenY;

    /** A snapshot of the camera, centred in the view inside its padding (left, top, right, bottom). */
    Projection(CameraPosition camera, int width, int height, int[] padding) {
        // Bearing and tilt play no part here, because the camera holds only target and zoom,
        // whereas the SDK's projection takes both into account.
        worldSize = 256.0 * Math.pow(2.0, camera.zoom);
        centerX = worldX(camera.target.longitude);
        centerY = worldY(camera.target.latitude);
        screenX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        screenY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(screenX + (worldX(location.longitude) - centerX) * worldSize),
                (int) Math.round(screenY + (worldY(location.latitude) - centerY) * worldSize));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + (point.x - screenX) / worldSize;
        double y = centerY + (point.y - screenY) / worldSize;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }
}
