// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Marker: a marker the map keeps until it is removed.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final Runnable onChange;
    private final Consumer<Marker> onRemove;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private LatLng position;
    private String title;
    private String snippet;
    private Object tag;
    private float rotation;
    private float anchorU;
    private float anchorV;
    private boolean flat;
    private boolean visible;

    /** onChange redraws the map; onRemove takes the marker off it. */
    public Marker(MarkerOptions options, Runnable onChange, Consumer<Marker> onRemove) {
        if (options.position == null) {
            throw new IllegalArgumentException("MarkerOptions needs a position");
        }
        this.onChange = onChange;
        this.onRemove = onRemove;
        icon = options.icon;
        draggable = options.draggable;
        position = options.position;
        title = options.title;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        flat = options.flat;
        visible = options.visible;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("position must not be null");
        }
        this.position = position;
        onChange.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        // Unlike setRotation and setVisible, this does not run onChange, so the map is not
        // redrawn, though the SDK re-renders a marker when flat changes.
        this.flat = flat;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        onChange.run();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
