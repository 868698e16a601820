/*
 * Holds one default Gson, built once when the class loads; Gson instances are thread-safe, so any
 * thread may use it.
 */
package com.belnono.app.base.util;

import com.google.gson.Gson;

/**
 * The one Gson instance shared by the API client and the local store, so JSON written by one is
 * read back the same way by the other.
 */
public class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
