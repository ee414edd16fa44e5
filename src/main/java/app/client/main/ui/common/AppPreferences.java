/*
 * Keeps a few app settings in the default MMKV store: an account flag, two counters and two config
 * strings, each under a fixed key. One shared instance is created lazily: Companion.getInstance
 * reads the Lazy built from AppPreferencesFactory, so the first call creates the object and later
 * calls get the same one. The constructor opens MMKV's default store, so MMKV has to be
 * initialized before the first access.
 */
package app.client.main.ui.common;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPreferences {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * getValue runs the factory only on first access and caches the result; Kotlin's
         * lazy(initializer) is synchronized by default.
         */
        public final AppPreferences getInstance() {
            return (AppPreferences) AppPreferences.getInstance().getValue();
        }
    }

    /**
     * Opened once per instance; every accessor reads and writes through this store.
     */
    public final MMKV kv;
    public static final Companion Companion = new Companion(null);
    /**
     * AppPreferencesFactory.INSTANCE is the initializer, so the instance is built only when
     * getValue is first called.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(AppPreferencesFactory.INSTANCE);

    public AppPreferences() {
        this.kv = MMKV.defaultMMKV();
    }

    /**
     * Used by AppPreferencesFactory; the marker is ignored and construction goes to the
     * no-argument constructor.
     */
    public AppPreferences(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstance() {
        return lazyInstance;
    }

    public final void setHasAccount(boolean hasAccount) {
        this.kv.encode("app:has:account", hasAccount);
    }

    /**
     * Each call overwrites the stored value under this key instead of adding to it.
     */
    public final void setLotteryNum(int num) {
        this.kv.encode("app:step:lottery:num", num);
    }

    public final void setPhraseNum(int num) {
        this.kv.encode("app:step:phrase:num", num);
    }

    public final void setTotalConfig(String config) {
        this.kv.encode("phrase.total.config", config);
    }

    public final String getTotalConfig() {
        // Returns the stored string, or an empty string if the key was never written.
        return this.kv.decodeString("phrase.total.config", "");
    }

    public final void setDayConfig(String config) {
        this.kv.encode("phrase.day.config", config);
    }

    public final String getDayConfig() {
        return this.kv.decodeString("phrase.day.config", "");
    }
}
