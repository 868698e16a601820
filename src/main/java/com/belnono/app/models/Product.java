/*
 * A product stored in Realm with id, name and stock count. Getters and setInStock go through the
 * realmGet$ and realmSet$ accessors, because a managed Realm proxy overrides those to use the
 * database, while an unmanaged copy just uses the fields.
 */
package com.belnono.app.models;

import io.realm.ProductRealmProxyInterface;
import io.realm.RealmObject;

public class Product extends RealmObject implements ProductRealmProxyInterface {
    private long id;
    private String name;
    private long inStock;

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getInStock() {
        return realmGet$inStock();
    }

    /**
     * On a managed product this call must run inside a Realm write transaction.
     */
    public void setInStock(long inStock) {
        realmSet$inStock(inStock);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public long realmGet$inStock() {
        return inStock;
    }

    @Override
    public void realmSet$inStock(long value) {
        this.inStock = value;
    }
}
