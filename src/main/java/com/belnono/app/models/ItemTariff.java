/*
 * Realm-persisted tariff with two thresholds and two additional charges, all stored as strings.
 * Public getters delegate to the realmGet$ methods of ItemTariffRealmProxyInterface, and there are
 * no public setters, so values enter only through realmSet$. Because every value is a string,
 * callers must parse them before comparing against a threshold or adding a charge. Nothing here
 * checks that the values are numeric.
 */
package com.belnono.app.models;

import io.realm.ItemTariffRealmProxyInterface;
import io.realm.RealmObject;

public class ItemTariff extends RealmObject implements ItemTariffRealmProxyInterface {
    private String threshold1;
    private String threshold2;
    /**
     * The additional charges sit beside threshold1 and threshold2 by number only; the class itself
     * ties no threshold to a charge.
     */
    private String additional_charges1;
    private String additional_charges2;

    public String getThreshold1() {
        return realmGet$threshold1();
    }

    public String getThreshold2() {
        return realmGet$threshold2();
    }

    public String getAdditional_charges1() {
        return realmGet$additional_charges1();
    }

    public String getAdditional_charges2() {
        return realmGet$additional_charges2();
    }

    @Override
    public String realmGet$threshold1() {
        return threshold1;
    }

    @Override
    public void realmSet$threshold1(String value) {
        this.threshold1 = value;
    }

    @Override
    public String realmGet$threshold2() {
        return threshold2;
    }

    @Override
    public void realmSet$threshold2(String value) {
        this.threshold2 = value;
    }

    @Override
    public String realmGet$additional_charges1() {
        return additional_charges1;
    }

    @Override
    public void realmSet$additional_charges1(String value) {
        this.additional_charges1 = value;
    }

    @Override
    public String realmGet$additional_charges2() {
        return additional_charges2;
    }

    @Override
    public void realmSet$additional_charges2(String value) {
        this.additional_charges2 = value;
    }
}
