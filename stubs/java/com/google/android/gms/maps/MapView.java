// Stand-in for the Google Maps SDK's com.google.android.gms.maps.MapView: a plain View holding one GoogleMap, drawn while resumed.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored, unlike Google Maps, which restores the map's state from
        // it.
        if (map == null) {
            MapsInitializer.initialize(getContext());
            map = new GoogleMap(this);
            for (OnMapReadyCallback callback : pending) {
                deliver(callback);
            }
            pending.clear();
        }
    }

    /** The callback gets the map from the main looper, once onCreate has made it. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (map != null) {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
        invalidate();
    }

    /** The map and its markers go; callbacks not yet delivered are dropped. */
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        pending.clear();
        resumed = false;
    }

    /** The stand-in keeps no tiles or caches, so there is nothing to free. */
    public void onLowMemory() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map != null && resumed) {
            // No tiles are drawn: one flat colour fills the view, where Google Maps shows the
            // map's tiles.
            canvas.drawColor(0xFFEAE6DF);
            map.draw(canvas);
        }
    }
}
