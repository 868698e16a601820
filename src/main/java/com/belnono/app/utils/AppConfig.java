/*
 * Caches the first saved company's logo URL in a static field, filled by init and read by
 * getLogoUrl. The URL is "" until init has run, so init must come first. It also sets Poppins
 * fonts on text views, labels in the regular weight and values in bold.
 */
package com.belnono.app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.belnono.app.data.db.DataManager;
import com.belnono.app.models.Company;

import java.util.List;

/** App-wide settings read from the saved company: the logo shown on the screens' headers. */
public class AppConfig {

    private static String logoUrl = "";

    public static void init(Context context) {
        List<Company> companies = new DataManager(context).getCompanies();
        // No saved companies, or a null list, gives null here. For example, an empty table leads
        // to logoUrl "".
        String logo = companies != null && !companies.isEmpty() ? companies.get(0).getCompanyLogo() : null;
        // Only a value containing "http" is kept. A value without it, such as a bare file name, is
        // stored as "", so callers test for "" and never for null.
        logoUrl = logo != null && logo.contains("http") ? logo : "";
    }

    /** The saved company's logo URL, or "" when there is none. */
    public static String getLogoUrl() {
        return logoUrl;
    }

    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Labels in the regular Poppins face, values in the bold one (fonts in assets). */
    public static void styleLabel(TextView view) {
        // Each call reads the font file from the view's own assets again; nothing is cached
        // between calls.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "Poppins-Regular.ttf"));
    }

    public static void styleValue(TextView view) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "Poppins-Bold.ttf"));
    }
}
