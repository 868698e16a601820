/*
 * Realm-persisted loadout line: a quantity of a linked Product, with a creation ServerDate, a
 * driver User, an int status and a type string. The id is the Realm primary key, so it identifies
 * one stored row, and writing a second item with the same id conflicts with the first. Getters
 * delegate to the realmGet$ methods of LoadoutItemRealmProxyInterface, and there are no public
 * setters.
 */
package com.belnono.app.models;

import io.realm.LoadoutItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoadoutItem extends RealmObject implements LoadoutItemRealmProxyInterface {
    /**
     * Realm does not allow a primary key to change once the object is stored, so id must be chosen
     * before the item is saved.
     */
    @PrimaryKey
    private long id;
    private long quantity;
    private Product product;
    private ServerDate createdOn;
    private User driver;
    /**
     * status is a plain int and type a plain string; neither is checked against a fixed set of
     * values here.
     */
    private int status;
    private String type;

    public long getId() {
        return realmGet$id();
    }

    public long getQuantity() {
        return realmGet$quantity();
    }

    public Product getProduct() {
        return realmGet$product();
    }

    public ServerDate getCreatedOn() {
        return realmGet$createdOn();
    }

    public User getDriver() {
        return realmGet$driver();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getType() {
        return realmGet$type();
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
    public long realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(long value) {
        this.quantity = value;
    }

    @Override
    public Product realmGet$product() {
        return product;
    }

    @Override
    public void realmSet$product(Product value) {
        this.product = value;
    }

    @Override
    public ServerDate realmGet$createdOn() {
        return createdOn;
    }

    @Override
    public void realmSet$createdOn(ServerDate value) {
        this.createdOn = value;
    }

    @Override
    public User realmGet$driver() {
        return driver;
    }

    @Override
    public void realmSet$driver(User value) {
        this.driver = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
