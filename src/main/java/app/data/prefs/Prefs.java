/*
 * Reads and writes booleans in the private "prefs" file, which it looks up from the app context on
 * every call.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.core.common.util.device.AppContextHolder;

/**
 * The app's preferences, kept in SharedPreferences "prefs".
 */
public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    private SharedPreferences prefs() {
        // The context comes from AppContextHolder, so it must be set before any read or write.
        return AppContextHolder.Companion.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * def is returned when the key has never been written.
     */
    public final boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public final void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; a read straight after still sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
