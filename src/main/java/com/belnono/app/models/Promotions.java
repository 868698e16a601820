/*
 * A promotion with id, title, image string, an int sortOrder and a millisecond time, read only
 * through getters; GetPromotionsResponse and GetPromotionsSection carry lists of it.
 */
package com.belnono.app.models;

public class Promotions {
    private long id;
    private String title;
    private String image;
    private int sortOrder;
    private long timeInMilliSeconds;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public long getTimeInMilliSeconds() {
        return timeInMilliSeconds;
    }
}
