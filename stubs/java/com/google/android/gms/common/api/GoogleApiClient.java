// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: connects at once, without the Play services app.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Set<Api> apis = new HashSet<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** The stand-in never fails to connect, so this listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("GoogleApiClient needs at least one API (addApi)");
            }
            return new GoogleApiClient(context, apis, callbacks);
        }
    }

    private final Context context;
    private final Set<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Context context, Set<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.apis = new HashSet<>(apis);
        this.callbacks = new ArrayList<>(callbacks);
    }

    /** Connected at once; the callbacks hear onConnected from the main looper, as from the service. */
    public void connect() {
        if (connected) {
            return;
        }
        // Marked connected before onConnected runs, so isConnected is true right after connect; in
        // Play services it stays false until the connection completes.
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                if (connected) {
                    callback.onConnected(null);
                }
            }
        });
    }

    /** Location updates requested through this client stop with it. */
    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasConnectedApi(Api api) {
        return connected && apis.contains(api);
    }

    public Context getContext() {
        return context;
    }
}
