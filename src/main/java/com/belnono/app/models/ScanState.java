/*
 * A scan's status and date, both kept as plain strings with getters.
 */
package com.belnono.app.models;

public class ScanState {
    private String status;
    private String date;

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
