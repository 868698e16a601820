/*
 * Declares getter and setter pairs for a list of LabelTranslations and for two SourceLanguage
 * links, one for the source and one for the target language. Both links are the same type.
 */
package io.realm;

import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.SourceLanguage;

/** The accessors Realm adds to AppTranslation; the model and its proxy implement them. */
public interface AppTranslationRealmProxyInterface {
    RealmList<LabelTranslations> realmGet$labelTranslations();

    void realmSet$labelTranslations(RealmList<LabelTranslations> value);

    SourceLanguage realmGet$sourceLanguage();

    void realmSet$sourceLanguage(SourceLanguage value);

    SourceLanguage realmGet$targetLanguage();

    void realmSet$targetLanguage(SourceLanguage value);
}
