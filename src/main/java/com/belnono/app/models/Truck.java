/*
 * A vehicle stored in Realm with id, number, name, modal, capacity and a link to its VehicleType.
 * Public getters go through the realmGet$ accessors so a managed Realm proxy can answer from the
 * database, and values change only through the realmSet$ accessors. Renaming or retyping a field
 * changes the Realm schema and needs a migration.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.TruckRealmProxyInterface;

public class Truck extends RealmObject implements TruckRealmProxyInterface {
    private long id;
    private String number;
    private String name;
    private String modal;
    /**
     * Stored as an int, so an unset capacity reads as 0.
     */
    private int capacity;
    /**
     * A link to another Realm object: on a managed Truck the returned VehicleType is itself
     * managed, and it is null when no type was linked.
     */
    private VehicleType vehicleType;

    public long getId() {
        return realmGet$id();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getModal() {
        return realmGet$modal();
    }

    public int getCapacity() {
        return realmGet$capacity();
    }

    public VehicleType getVehicleType() {
        return realmGet$vehicleType();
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
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String value) {
        this.number = value;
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
    public String realmGet$modal() {
        return modal;
    }

    @Override
    public void realmSet$modal(String value) {
        this.modal = value;
    }

    @Override
    public int realmGet$capacity() {
        return capacity;
    }

    @Override
    public void realmSet$capacity(int value) {
        this.capacity = value;
    }

    @Override
    public VehicleType realmGet$vehicleType() {
        return vehicleType;
    }

    @Override
    public void realmSet$vehicleType(VehicleType value) {
        this.vehicleType = value;
    }
}
