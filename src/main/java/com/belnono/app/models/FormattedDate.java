/*
 * Holds a date string, a long timestamp and a dateFormated string, all read-only; Order keeps one
 * as deliverOn.
 */
package com.belnono.app.models;

public class FormattedDate {
    private String date;
    private long timestamp;
    private String dateFormated;

    public String getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDateFormated() {
        return dateFormated;
    }
}
