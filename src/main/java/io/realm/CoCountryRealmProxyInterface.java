/*
 * Declares accessor pairs for a country: a long id, and the name, code and isoalpha2 value as
 * Strings.
 */
package io.realm;

/** The accessors Realm adds to CoCountry; the model and its proxy implement them. */
public interface CoCountryRealmProxyInterface {
    long realmGet$countryId();

    void realmSet$countryId(long value);

    String realmGet$countryName();

    void realmSet$countryName(String value);

    String realmGet$countryCode();

    void realmSet$countryCode(String value);

    String realmGet$isoalpha2();

    void realmSet$isoalpha2(String value);
}
