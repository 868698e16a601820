/*
 * Realm-persisted city record with an id, a name, and a charge entry with its tax amount and taxed
 * total. Each public getter calls the matching realmGet$ method instead of reading the field, so a
 * Realm-managed instance can supply its stored values. The realmGet$/realmSet$ pairs implement
 * CitiesRealmProxyInterface; on a plain instance they only read or write the field. Only city_id
 * and city_name have public setters, so the charge fields are written through realmSet$ alone.
 */
package com.belnono.app.models;

import io.realm.CitiesRealmProxyInterface;
import io.realm.RealmObject;

public class Cities extends RealmObject implements CitiesRealmProxyInterface {
    private long city_id;
    private String city_name;
    private long charges_id;
    private String charges;
    /**
     * charges_tax_amt and charges_with_tax are stored as given; nothing here derives one from the
     * other or from charges.
     */
    private double charges_tax_amt;
    private double charges_with_tax;

    public long getCity_id() {
        return realmGet$city_id();
    }

    public void setCity_id(long city_id) {
        realmSet$city_id(city_id);
    }

    public String getCity_name() {
        return realmGet$city_name();
    }

    public void setCity_name(String city_name) {
        realmSet$city_name(city_name);
    }

    public long getCharges_id() {
        return realmGet$charges_id();
    }

    public String getCharges() {
        return realmGet$charges();
    }

    public double getCharges_tax_amt() {
        return realmGet$charges_tax_amt();
    }

    public double getCharges_with_tax() {
        return realmGet$charges_with_tax();
    }

    @Override
    public long realmGet$city_id() {
        return city_id;
    }

    @Override
    public void realmSet$city_id(long value) {
        this.city_id = value;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public void realmSet$city_name(String value) {
        this.city_name = value;
    }

    @Override
    public long realmGet$charges_id() {
        return charges_id;
    }

    @Override
    public void realmSet$charges_id(long value) {
        this.charges_id = value;
    }

    @Override
    public String realmGet$charges() {
        return charges;
    }

    @Override
    public void realmSet$charges(String value) {
        this.charges = value;
    }

    @Override
    public double realmGet$charges_tax_amt() {
        return charges_tax_amt;
    }

    @Override
    public void realmSet$charges_tax_amt(double value) {
        this.charges_tax_amt = value;
    }

    @Override
    public double realmGet$charges_with_tax() {
        return charges_with_tax;
    }

    @Override
    public void realmSet$charges_with_tax(double value) {
        this.charges_with_tax = value;
    }
}
