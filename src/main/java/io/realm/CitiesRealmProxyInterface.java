/*
 * Declares accessor pairs for a city: its id and name, a charges id, the charges as a String, and
 * the tax amount and charge with tax as doubles.
 */
package io.realm;

/** The accessors Realm adds to Cities; the model and its proxy implement them. */
public interface CitiesRealmProxyInterface {
    long realmGet$city_id();

    void realmSet$city_id(long value);

    String realmGet$city_name();

    void realmSet$city_name(String value);

    long realmGet$charges_id();

    void realmSet$charges_id(long value);

    String realmGet$charges();

    void realmSet$charges(String value);

    double realmGet$charges_tax_amt();

    void realmSet$charges_tax_amt(double value);

    double realmGet$charges_with_tax();

    void realmSet$charges_with_tax(double value);
}
