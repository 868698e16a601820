/*
 * Read/write accessor pairs for Product's id, name and inStock fields.
 */
package io.realm;

/** The accessors Realm adds to Product; the model and its proxy implement them. */
public interface ProductRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    long realmGet$inStock();

    void realmSet$inStock(long value);
}
