package io.realm;

/** The accessors Realm adds to User; the model and its proxy implement them. */
public interface UserRealmProxyInterface {
    String realmGet$mobileNumber();

    void realmSet$mobileNumber(String value);

    String realmGet$salesmanName();

    void realmSet$salesmanName(String value);
}
