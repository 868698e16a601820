// Stand-in for the PreferencesManager library (com.shawnlin:PreferencesManager): static key/value store over SharedPreferences and Gson.
package com.shawnlin.preferencesmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesManager {

    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    private final Context context;
    private String name;

    public PreferencesManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public PreferencesManager setName(String name) {
        this.name = name;
        return this;
    }

    /** Opens the named private file (the package name when no name was set); the static calls use it from then on. */
    public void init() {
        preferences = context.getSharedPreferences(name != null ? name : context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("PreferencesManager is not initialised: call new PreferencesManager(context).setName(name).init() first");
        }
        return preferences;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Kept as its JSON; a null value removes the key. */
    public static void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    /** The object saved under key, read back from its JSON, or null when none is saved. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
