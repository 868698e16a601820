/*
 * Lets a directions request hand its routes back to the screen that asked for them.
 */
package com.belnono.app.interfaces;

import com.google.maps.model.DirectionsResult;

/**
 * Gets a directions answer on the main thread; null when the request failed.
 */
public interface DirectionsCallback {

    void onDirectionsResult(DirectionsResult result);
}
