// Stand-in for the Google Maps SDK's com.google.android.gms.maps.GoogleMap: keeps the markers, lines, camera and settings it is given and draws them in its MapView.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate, m -> {
            markers.remove(m);
            view.invalidate();
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view::invalidate, p -> {
            polylines.remove(p);
            view.invalidate();
        });
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        // Google Maps' GoogleMap has no getMarkers or getPolylines method, so calls to either
        // compile only against this stub.
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    /** The stand-in does not animate: the camera is at its target at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), padding);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    /** True when the style is a JSON array of styles (or null, the default style). */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    /** Turning the my-location layer on needs a location permission, else SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my-location layer needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only stored: draw shows no my-location dot, unlike Google Maps, which draws the device's
        // position when this is on.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        // This flag and the buildings and indoor flags are only kept; draw shows none of these
        // layers, whereas Google Maps does.
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // Only stored: no tap ever reaches the listener here, unlike Google Maps, which calls it
        // when an info window is clicked; Google Maps also has no getter for it.
        onInfoWindowClickListener = listener;
    }

    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        // Only stored: draw never asks the adapter for a view, whereas Google Maps uses it to
        // build a tapped marker's info window; it has no getter for it either.
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Lines by z-index, then the visible markers: an image about its anchor and turned by its rotation, else a pin in its hue. */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        List<Polyline> lines = new ArrayList<>(polylines);
        lines.sort(Comparator.comparingDouble(Polyline::getZIndex));
        for (Polyline line : lines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            // Any joint type other than BEVEL is drawn mitred here.
            paint.setStrokeJoin(line.getJointType() == JointType.BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER);
            paint.setPathEffect(dashes(line.getPattern()));
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap image = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            canvas.save();
            canvas.rotate(marker.getRotation(), p.x, p.y);
            if (image != null) {
                canvas.drawBitmap(image, p.x - marker.getAnchorU() * image.getWidth(), p.y - marker.getAnchorV() * image.getHeight(), null);
            } else {
                // the default pin is red (hue 0)
                paint.setColor(Color.HSVToColor(new float[]{marker.getIcon() == null ? 0f : marker.getIcon().getHue(), 1f, 1f}));
                canvas.drawCircle(p.x, p.y - 20, 12, paint);
            }
            canvas.restore();
        }
    }

    /** Dash and gap lengths as alternating on/off intervals; null for a solid line. */
    private static DashPathEffect dashes(List<PatternItem> pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        List<Float> intervals = new ArrayList<>();
        for (PatternItem item : pattern) {
            boolean gap = item instanceof Gap;
            if ((intervals.size() % 2 == 1) != gap) {
                if (!intervals.isEmpty()) {
                    intervals.set(intervals.size() - 1, intervals.get(intervals.size() - 1) + item.length);
                    continue;
                }
                intervals.add(0f);
            }
            intervals.add(item.length);
        }
        if (intervals.size() % 2 == 1) {
            intervals.add(0f);
        }
        float[] on = new float[intervals.size()];
        for (int i = 0; i < on.length; i++) {
            on[i] = intervals.get(i);
        }
        return new DashPathEffect(on, 0);
    }
}
