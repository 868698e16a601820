/*
 * Gives each of two fields, the label string and a linked Translations object, a matching getter
 * and setter.
 */
package io.realm;

import com.belnono.app.models.Translations;

/** The accessors Realm adds to Labels; the model and its proxy implement them. */
public interface LabelsRealmProxyInterface {
    String realmGet$label();

    void realmSet$label(String value);

    Translations realmGet$translation();

    void realmSet$translation(Translations value);
}
