/*
 * Realm-persisted group of labels for one screen. It is keyed by the screen and screen_name
 * strings and holds a RealmList of Labels, each of which links to a Translations object. Getters
 * go through the realmGet$ methods of LabelTranslationsRealmProxyInterface, and values are written
 * only by realmSet$.
 */
package com.belnono.app.models;

import io.realm.LabelTranslationsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class LabelTranslations extends RealmObject implements LabelTranslationsRealmProxyInterface {
    private String screen;
    private String screen_name;
    private RealmList<Labels> labels;

    public String getScreen() {
        return realmGet$screen();
    }

    public String getScreen_name() {
        return realmGet$screen_name();
    }

    public RealmList<Labels> getLabels() {
        return realmGet$labels();
    }

    @Override
    public String realmGet$screen() {
        return screen;
    }

    @Override
    public void realmSet$screen(String value) {
        this.screen = value;
    }

    @Override
    public String realmGet$screen_name() {
        return screen_name;
    }

    @Override
    public void realmSet$screen_name(String value) {
        this.screen_name = value;
    }

    @Override
    public RealmList<Labels> realmGet$labels() {
        return labels;
    }

    /**
     * Replaces the list reference as a whole; there is no method here to add a single label.
     */
    @Override
    public void realmSet$labels(RealmList<Labels> value) {
        this.labels = value;
    }
}
