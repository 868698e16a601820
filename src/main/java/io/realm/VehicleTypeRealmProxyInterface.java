/*
 * Declares get/set pairs for VehicleType's long id and its name, image and volume strings;
 * VehicleTypeRealmProxy's copy and detach methods move fields only through these.
 */
package io.realm;

/** The accessors Realm adds to VehicleType; the model and its proxy implement them. */
public interface VehicleTypeRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$image();

    void realmSet$image(String value);

    String realmGet$volume();

    void realmSet$volume(String value);
}
