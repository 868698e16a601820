/*
 * Declares a getter and setter for each stored field: the int id and the strings language_name,
 * language_position and translation_text.
 */
package io.realm;

/** The accessors Realm adds to Translations; the model and its proxy implement them. */
public interface TranslationsRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$language_name();

    void realmSet$language_name(String value);

    String realmGet$language_position();

    void realmSet$language_position(String value);

    String realmGet$translation_text();

    void realmSet$translation_text(String value);
}
