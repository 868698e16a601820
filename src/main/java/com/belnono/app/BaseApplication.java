/*
 * Runs once per process before any activity: onCreate sets up the preferences store, named after
 * the package, and the default image loader, then keeps the running instance in a static for code
 * that has no Context of its own. It also keeps a location-settings flag for the rest of the app
 * to read, and re-runs AppConfig.init each time a customer logs in.
 */
package com.belnono.app;

import android.app.Application;

import com.belnono.app.utils.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.shawnlin.preferencesmanager.PreferencesManager;

/**
 * The application: sets up the preferences store and the image loader once, before any screen uses
 * them, and hands out its single instance as the app-wide Context.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the Application itself is created.
     */
    private static BaseApplication instance;
    /**
     * False until onLocationSettingsSatisfied is called; nothing in this class sets it back to
     * false.
     */
    private boolean locationSettingsSatisfied;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new PreferencesManager(this).setName(getPackageName()).init();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** A new customer is logged in: the app-wide config (the company logo) follows that customer's company. */
    public void onUserLoggedIn() {
        AppConfig.init(this);
    }

    public void onLocationSettingsSatisfied() {
        locationSettingsSatisfied = true;
    }

    public boolean isLocationSettingsSatisfied() {
        return locationSettingsSatisfied;
    }
}
