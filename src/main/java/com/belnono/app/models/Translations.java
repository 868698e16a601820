/*
 * A stored translation text with an int id, a language_name and a language_position string,
 * persisted through Realm. The public getters read through the realmGet$ accessors, which a
 * managed Realm proxy overrides to read the database; the realmSet$ accessors are the only
 * writers, and on a managed object they must run inside a Realm write transaction.
 */
package com.belnono.app.models;

import io.realm.RealmObject;
import io.realm.TranslationsRealmProxyInterface;

public class Translations extends RealmObject implements TranslationsRealmProxyInterface {
    /**
     * The id is an int here, while the other Realm models in this package use long ids.
     */
    private int id;
    private String language_name;
    private String language_position;
    private String translation_text;

    public int getId() {
        return realmGet$id();
    }

    public String getLanguage_name() {
        return realmGet$language_name();
    }

    public String getLanguage_position() {
        return realmGet$language_position();
    }

    public String getTranslation_text() {
        return realmGet$translation_text();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$language_name() {
        return language_name;
    }

    @Override
    public void realmSet$language_name(String value) {
        this.language_name = value;
    }

    @Override
    public String realmGet$language_position() {
        return language_position;
    }

    @Override
    public void realmSet$language_position(String value) {
        this.language_position = value;
    }

    @Override
    public String realmGet$translation_text() {
        return translation_text;
    }

    @Override
    public void realmSet$translation_text(String value) {
        this.translation_text = value;
    }
}
