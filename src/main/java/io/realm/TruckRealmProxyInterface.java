/*
 * Declares get/set pairs for Truck's stored fields: a long id, the strings number, name and modal,
 * an int capacity, and a VehicleType link whose accessors take and return the model type itself.
 */
package io.realm;

import com.belnono.app.models.VehicleType;

/** The accessors Realm adds to Truck; the model and its proxy implement them. */
public interface TruckRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$number();

    void realmSet$number(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$modal();

    void realmSet$modal(String value);

    int realmGet$capacity();

    void realmSet$capacity(int value);

    VehicleType realmGet$vehicleType();

    void realmSet$vehicleType(VehicleType value);
}
