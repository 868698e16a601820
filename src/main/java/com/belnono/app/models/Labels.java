/*
 * Realm-persisted pairing of a label string with a Translations object, held in a
 * LabelTranslations list. Getters delegate to realmGet$ methods. The translation link is null when
 * none was set.
 */
package com.belnono.app.models;

import io.realm.LabelsRealmProxyInterface;
import io.realm.RealmObject;

public class Labels extends RealmObject implements LabelsRealmProxyInterface {
    private String label;
    private Translations translation;

    public String getLabel() {
        return realmGet$label();
    }

    public Translations getTranslation() {
        return realmGet$translation();
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String value) {
        this.label = value;
    }

    @Override
    public Translations realmGet$translation() {
        return translation;
    }

    @Override
    public void realmSet$translation(Translations value) {
        this.translation = value;
    }
}
