/*
 * One location fix as a latitude/longitude pair; save hands this object to
 * DataManager.saveLocationsLog for storage.
 */
package com.belnono.app.models;

import com.belnono.app.data.db.DataManager;

/** A device location fix kept locally while the device is offline. */
public class LocationsLog {
    private double latitude;
    private double longitude;

    public LocationsLog(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void save(DataManager dataManager) {
        dataManager.saveLocationsLog(this);
    }
}
