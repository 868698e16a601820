/*
 * Gives each loadout item field a getter and a setter: primitive long id and quantity and int
 * status, which cannot hold null, a type string, and links to a Product, a User as driver and a
 * ServerDate for createdOn.
 */
package io.realm;

import com.belnono.app.models.Product;
import com.belnono.app.models.ServerDate;
import com.belnono.app.models.User;

/** The accessors Realm adds to LoadoutItem; the model and its proxy implement them. */
public interface LoadoutItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    long realmGet$quantity();

    void realmSet$quantity(long value);

    Product realmGet$product();

    void realmSet$product(Product value);

    ServerDate realmGet$createdOn();

    void realmSet$createdOn(ServerDate value);

    User realmGet$driver();

    void realmSet$driver(User value);

    int realmGet$status();

    void realmSet$status(int value);

    String realmGet$type();

    void realmSet$type(String value);
}
