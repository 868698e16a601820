/*
 * A language as a code and a name, stored in Realm; PreReqData uses this type for both its source
 * and its target language. Getters read through realmGet$ so a managed Realm proxy serves the
 * database values.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.SourceLanguageRealmProxyInterface;

public class SourceLanguage extends RealmObject implements SourceLanguageRealmProxyInterface {
    private String code;
    private String name;

    public String getCode() {
        return realmGet$code();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
