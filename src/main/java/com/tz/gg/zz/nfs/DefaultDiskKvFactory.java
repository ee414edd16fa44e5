/*
 * Wraps the private SharedPreferences file "disk_kv" as a StringStore: get returns the stored
 * string, or null when the key is absent, and put writes one key per call.
 */
package com.tz.gg.zz.nfs;

import android.content.Context;
import android.content.SharedPreferences;

import ads.feed.StringStore;

/**
 * Makes the disk key-value store: SharedPreferences "disk_kv".
 */
public final class DefaultDiskKvFactory {
    public final Context context;

    public DefaultDiskKvFactory(Context context) {
        this.context = context;
    }

    public final StringStore create() {
        SharedPreferences prefs = context.getSharedPreferences("disk_kv", Context.MODE_PRIVATE);
        return new StringStore() {
            @Override
            public String get(String key) {
                return prefs.getString(key, null);
            }

            @Override
            public void put(String key, String value) {
                // commit writes before it returns, so the calling thread blocks on the disk write.
                prefs.edit().putString(key, value).commit();
            }
        };
    }
}
