/*
 * Declares a single long customer_id, read and written through its realmGet$ and realmSet$ pair.
 */
package io.realm;

/** The accessors Realm adds to AssetHistoryDTO; the model and its proxy implement them. */
public interface AssetHistoryDTORealmProxyInterface {
    long realmGet$customer_id();

    void realmSet$customer_id(long value);
}
