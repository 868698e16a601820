/*
 * Holds one translation set as a Realm object: a list of label translations plus the language they
 * map from and the one they map to, both of type SourceLanguage. Every public getter and setter
 * passes through the realmGet$ and realmSet$ pair that the proxy interface declares for its field.
 * A managed Realm proxy overrides that pair to read and write the database, while an unmanaged
 * object keeps the values in the fields below.
 */
package com.belnono.app.models;

import io.realm.AppTranslationRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class AppTranslation extends RealmObject implements AppTranslationRealmProxyInterface {
    private RealmList<LabelTranslations> labelTranslations;
    private SourceLanguage sourceLanguage;
    private SourceLanguage targetLanguage;

    /**
     * Calls realmGet$ instead of reading the field, so on a managed object the value comes from
     * the database.
     */
    public RealmList<LabelTranslations> getLabelTranslations() {
        return realmGet$labelTranslations();
    }

    /**
     * Calls realmSet$ instead of writing the field, so on a managed object the change goes to the
     * database.
     */
    public void setLabelTranslations(RealmList<LabelTranslations> labelTranslations) {
        realmSet$labelTranslations(labelTranslations);
    }

    public SourceLanguage getSourceLanguage() {
        return realmGet$sourceLanguage();
    }

    public void setSourceLanguage(SourceLanguage sourceLanguage) {
        realmSet$sourceLanguage(sourceLanguage);
    }

    public SourceLanguage getTargetLanguage() {
        return realmGet$targetLanguage();
    }

    public void setTargetLanguage(SourceLanguage targetLanguage) {
        realmSet$targetLanguage(targetLanguage);
    }

    /**
     * On an unmanaged object this pair just holds the value in the field; these are the methods a
     * managed proxy replaces.
     */
    @Override
    public RealmList<LabelTranslations> realmGet$labelTranslations() {
        return labelTranslations;
    }

    @Override
    public void realmSet$labelTranslations(RealmList<LabelTranslations> value) {
        this.labelTranslations = value;
    }

    @Override
    public SourceLanguage realmGet$sourceLanguage() {
        return sourceLanguage;
    }

    @Override
    public void realmSet$sourceLanguage(SourceLanguage value) {
        this.sourceLanguage = value;
    }

    @Override
    public SourceLanguage realmGet$targetLanguage() {
        return targetLanguage;
    }

    @Override
    public void realmSet$targetLanguage(SourceLanguage value) {
        this.targetLanguage = value;
    }
}
