/*
 * Checks connectivity through the application's ConnectivityManager. isConnected reads it fresh on
 * each call, so the answer reflects the network at that moment.
 */
package com.belnono.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnono.app.BaseApplication;

/** Tells whether the device has a network connection. */
public class NetworkUtils {

    private static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, or no active network, both end in a null info.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network gives false; a network that exists but is not connected also gives
        // false.
        return info != null && info.isConnected();
    }
}
