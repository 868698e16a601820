/*
 * Declares getter and setter pairs for four tariff values, all typed as String, so the caller has
 * to parse any numeric meaning of the thresholds and charges.
 */
package io.realm;

/** The accessors Realm adds to ItemTariff; the model and its proxy implement them. */
public interface ItemTariffRealmProxyInterface {
    String realmGet$threshold1();

    void realmSet$threshold1(String value);

    String realmGet$threshold2();

    void realmSet$threshold2(String value);

    String realmGet$additional_charges1();

    void realmSet$additional_charges1(String value);

    String realmGet$additional_charges2();

    void realmSet$additional_charges2(String value);
}
