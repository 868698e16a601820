/*
 * A vehicle type in Realm with id, name, image and volume; volume is kept as a String rather than
 * a number, so any arithmetic on it needs parsing first. PreReqData lists these types, and each
 * Truck links to one. Getters read through realmGet$ so a managed Realm proxy answers from the
 * database. Changing field names or types alters the Realm schema.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.VehicleTypeRealmProxyInterface;

public class VehicleType extends RealmObject implements VehicleTypeRealmProxyInterface {
    private long id;
    private String name;
    private String image;
    private String volume;

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getVolume() {
        return realmGet$volume();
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
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public String realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(String value) {
        this.volume = value;
    }
}
