/*
 * Gives each of three fields a getter and a setter: the screen and screen_name strings, and a
 * RealmList of Labels.
 */
package io.realm;

import com.belnono.app.models.Labels;

/** The accessors Realm adds to LabelTranslations; the model and its proxy implement them. */
public interface LabelTranslationsRealmProxyInterface {
    String realmGet$screen();

    void realmSet$screen(String value);

    String realmGet$screen_name();

    void realmSet$screen_name(String value);

    RealmList<Labels> realmGet$labels();

    void realmSet$labels(RealmList<Labels> value);
}
