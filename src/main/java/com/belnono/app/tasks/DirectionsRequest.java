/*
 * The constructor builds a GeoApiContext aimed at the configured host and starts one asynchronous
 * request. The library's success and failure callbacks, and any RuntimeException thrown while
 * setting the request up, all end in deliver. deliver moves to the main looper, shuts the context
 * down and only then calls the callback. The context is made per object and closed after its
 * single answer, so each DirectionsRequest serves exactly one route query.
 */
package com.belnono.app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.belnono.app.BaseApplication;
import com.belnono.app.gofer.R;
import com.belnono.app.interfaces.DirectionsCallback;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.PendingResult;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;

/**
 * Asks the Directions web service for the driving routes, alternatives included, from origin to
 * destination. The request starts as soon as the object is made; the callback gets the answer, or
 * null on a failure, on the main thread. The service's host is the string resource directions_host.
 */
public class DirectionsRequest {

    private final GeoApiContext context;
    private final DirectionsCallback callback;
    /**
     * Tied to the main looper, so deliver can be called from whatever thread the library answers
     * on and the callback still runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DirectionsRequest(LatLng origin, LatLng destination, String apiKey, DirectionsCallback callback) {
        this.callback = callback;
        // BaseApplication.getInstance() must already exist, since the host is read from its
        // resources while the context is built.
        context = new GeoApiContext.Builder()
                .apiKey(apiKey)
                .baseUrlOverride(BaseApplication.getInstance().getString(R.string.directions_host))
                .build();
        // Only RuntimeException is caught here; a failure after the request is sent arrives
        // through onFailure instead.
        try {
            request(origin, destination);
        } catch (RuntimeException e) {
            // A key the library refuses (it must start with "AIza") fails before any request.
            e.printStackTrace();
            deliver(null);
        }
    }

    private void request(LatLng origin, LatLng destination) {
        // The call returns at once and the answer comes later through the PendingResult callback;
        // with alternatives(true) the result can hold more than one route.
        DirectionsApi.newRequest(context)
                .origin(origin)
                .destination(destination)
                .mode(TravelMode.DRIVING)
                .alternatives(true)
                .setCallback(new PendingResult.Callback<DirectionsResult>() {
                    @Override
                    public void onResult(DirectionsResult result) {
                        deliver(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure becomes the same null, so the callback cannot tell a
                        // network error from a refused request.
                        e.printStackTrace();
                        deliver(null);
                    }
                });
    }

    private void deliver(final DirectionsResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The context was built for this one request, so it is shut down before the result
                // is handed on. Requests must not be sent through this object's context
                // afterwards.
                context.shutdown();
                // result is null on any failure path, so implementations of onDirectionsResult
                // must handle null.
                callback.onDirectionsResult(result);
            }
        });
    }
}
