/*
 * One logged point as latitude and longitude strings, read-only, listed under DeliverBy.
 */
package com.belnono.app.models;

public class DriverLogs {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
