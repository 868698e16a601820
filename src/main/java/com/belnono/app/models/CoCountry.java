/*
 * Realm-persisted country record with a numeric id, a name, a code string and an isoalpha2 string.
 * The public getters are read-only and delegate to the realmGet$ methods of
 * CoCountryRealmProxyInterface, so reads take the same path a Realm-managed instance uses. Fields
 * are written only through realmSet$. Company links one CoCountry through its co_country field.
 */
package com.belnono.app.models;

import io.realm.CoCountryRealmProxyInterface;
import io.realm.RealmObject;

public class CoCountry extends RealmObject implements CoCountryRealmProxyInterface {
    private long countryId;
    private String countryName;
    /**
     * countryCode and isoalpha2 are separate strings, and neither is checked against the other.
     */
    private String countryCode;
    private String isoalpha2;

    public long getCountryId() {
        return realmGet$countryId();
    }

    public String getCountryName() {
        return realmGet$countryName();
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public String getIsoalpha2() {
        return realmGet$isoalpha2();
    }

    @Override
    public long realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(long value) {
        this.countryId = value;
    }

    @Override
    public String realmGet$countryName() {
        return countryName;
    }

    @Override
    public void realmSet$countryName(String value) {
        this.countryName = value;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public void realmSet$countryCode(String value) {
        this.countryCode = value;
    }

    @Override
    public String realmGet$isoalpha2() {
        return isoalpha2;
    }

    @Override
    public void realmSet$isoalpha2(String value) {
        this.isoalpha2 = value;
    }
}
