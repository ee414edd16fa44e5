/*
 * Stores string values in the private SharedPreferences file "kv_lite" through RxJava types. A
 * single Client is created lazily from the application context and shared by every caller. Reads
 * and writes are deferred and run only when subscribed.
 */
package com.base.lib.kit.kv.lite;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.core.common.util.device.AppContextHolder;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Small asynchronous key-value store over SharedPreferences "kv_lite".
 */
public final class KvLite {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Client client;

        /**
         * Synchronized so that concurrent first calls create exactly one client.
         */
        public final synchronized Client getDefault() {
            if (client == null) {
                client = new Client(AppContextHolder.Companion.getContext().getSharedPreferences("kv_lite", Context.MODE_PRIVATE));
            }
            return client;
        }
    }

    public static final class Client {
        private final SharedPreferences prefs;

        Client(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public final Maybe<String> getKv(String key) {
            // A missing key makes the callable return null, so the Maybe completes empty instead
            // of emitting a value.
            return Maybe.fromCallable(() -> prefs.getString(key, null));
        }

        public final Single<Boolean> putKv(String key, String value) {
            // commit writes synchronously on the subscribing thread and emits whether the write
            // succeeded.
            return Single.fromCallable(() -> prefs.edit().putString(key, value).commit());
        }
    }
}
