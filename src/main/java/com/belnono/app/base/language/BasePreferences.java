/*
 * Thin string helpers over a named private SharedPreferences file, used by AppPreferences to store
 * and read JSON.
 */
package com.belnono.app.base.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class BasePreferences {

    /**
     * commit writes synchronously, so the value is stored before the method returns; its success
     * flag is ignored.
     */
    protected void saveValue(Context context, String prefsKey,  String key, String value){
        SharedPreferences prefs = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        Log.d("FragmentLog", "---------------------------------Order Save Now");
    }


    protected void removeValue(Context context, String prefsKey,  String key){

        SharedPreferences prefs = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    protected String getValue(Context context, String prefsKey, String key){
        SharedPreferences prefs = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
        // A missing key reads as "", never null.
        return prefs.getString(key, "");
    }
}
