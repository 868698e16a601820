/*
 * Declares one getter and one setter for each stored field: the strings code and name.
 */
package io.realm;

/** The accessors Realm adds to SourceLanguage; the model and its proxy implement them. */
public interface SourceLanguageRealmProxyInterface {
    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$name();

    void realmSet$name(String value);
}
