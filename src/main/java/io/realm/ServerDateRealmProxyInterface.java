/*
 * Read/write accessor pair for ServerDate's long timestamp.
 */
package io.realm;

/** The accessors Realm adds to ServerDate; the model and its proxy implement them. */
public interface ServerDateRealmProxyInterface {
    long realmGet$timestamp();

    void realmSet$timestamp(long value);
}
