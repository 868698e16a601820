/*
 * A Realm-stored holder of one customer_id, read and written through the realmGet$ and realmSet$
 * accessors, so on a managed instance the setter must run inside a Realm write transaction.
 */
package com.belnono.app.models.dto;

import io.realm.AssetHistoryDTORealmProxyInterface;
import io.realm.RealmObject;

public class AssetHistoryDTO extends RealmObject implements AssetHistoryDTORealmProxyInterface {
    private long customer_id;

    public long getCustomer_id() {
        return realmGet$customer_id();
    }

    public void setCustomer_id(long customer_id) {
        realmSet$customer_id(customer_id);
    }

    @Override
    public long realmGet$customer_id() {
        return customer_id;
    }

    @Override
    public void realmSet$customer_id(long value) {
        this.customer_id = value;
    }
}
