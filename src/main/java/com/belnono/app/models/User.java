/*
 * A user record in Realm holding a mobile number and a salesman name, both strings. The getters
 * read through realmGet$, which a managed Realm proxy overrides, and only the realmSet$ accessors
 * change the values.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;

public class User extends RealmObject implements UserRealmProxyInterface {
    private String mobileNumber;
    private String salesmanName;

    public String getMobileNumber() {
        return realmGet$mobileNumber();
    }

    public String getSalesmanName() {
        return realmGet$salesmanName();
    }

    @Override
    public String realmGet$mobileNumber() {
        return mobileNumber;
    }

    @Override
    public void realmSet$mobileNumber(String value) {
        this.mobileNumber = value;
    }

    @Override
    public String realmGet$salesmanName() {
        return salesmanName;
    }

    @Override
    public void realmSet$salesmanName(String value) {
        this.salesmanName = value;
    }
}
