// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Polyline: a line the map keeps until it is removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Only the width can change after creation here; the Maps SDK's Polyline also has setters for
 * points, colour, pattern, z-index and more.
 */
public final class Polyline {

    private final Runnable onChange;
    private final Consumer<Polyline> onRemove;
    private final List<LatLng> points;
    private final int color;
    private final float zIndex;
    private final boolean geodesic;
    private final int jointType;
    private final List<PatternItem> pattern;
    private float width;

    /** onChange redraws the map; onRemove takes the line off it. */
    public Polyline(PolylineOptions options, Runnable onChange, Consumer<Polyline> onRemove) {
        this.onChange = onChange;
        this.onRemove = onRemove;
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
        width = options.width;
        color = options.color;
        zIndex = options.zIndex;
        geodesic = options.geodesic;
        jointType = options.jointType;
        pattern = options.pattern;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        onChange.run();
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public int getJointType() {
        return jointType;
    }

    /** Null for a solid line. */
    public List<PatternItem> getPattern() {
        return pattern;
    }
}
