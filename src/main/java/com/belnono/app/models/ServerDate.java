/*
 * Realm-stored timestamp that getDate turns into a new java.util.Date on every call.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.ServerDateRealmProxyInterface;

import java.util.Date;

public class ServerDate extends RealmObject implements ServerDateRealmProxyInterface {
    private long timestamp;

    /**
     * The value is read as milliseconds since the epoch, so 1000 gives one second past the epoch
     * and 0 gives the epoch itself.
     */
    public Date getDate() {
        return new Date(realmGet$timestamp());
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(long value) {
        this.timestamp = value;
    }
}
