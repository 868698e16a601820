// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi: updates come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> relays = new HashMap<>();

    FusedLocationProviderApi() {
    }

    static void checkClient(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient was not built with LocationServices.API");
        }
    }

    /**
     * High accuracy listens to the GPS provider, any other priority to the network provider, no
     * faster than the request's fastest interval. The provider's last known location, if any, is
     * delivered at once (from the main looper), then each new one while the client stays connected.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // Returns nothing, unlike Play services, whose call returns a PendingResult<Status> and
        // delivers updates on the calling thread's looper rather than always the main one.
        checkClient(client);
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        removeLocationUpdates(client, listener);
        android.location.LocationListener relay = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (relays.get(listener) != this) {
                    return;
                }
                if (client.isConnected()) {
                    listener.onLocationChanged(location);
                } else {
                    relays.remove(listener);
                    manager.removeUpdates(this);
                }
            }
        };
        relays.put(listener, relay);
        // Only the provider and the fastest interval reach LocationManager, so the request's own
        // interval sets no rate here, though Play services aims for it.
        manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, relay, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> relay.onLocationChanged(last));
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener relay = relays.remove(listener);
        if (relay != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(relay);
        }
    }
}
