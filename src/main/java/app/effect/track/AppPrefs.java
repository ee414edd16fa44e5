/*
 * Wraps MMKV's default store in a lazily created singleton. Companion.getInstance() reads
 * instanceLazy, whose AppPrefsInitializer builds one AppPrefs on first access. The constructor
 * fetches the MMKV handle at that moment, so MMKV must already be initialized when getInstance()
 * is first called.
 */
package app.effect.track;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPrefs {
    public final MMKV mmkv;
    public static final Companion Companion = new Companion(null);
    public static final Lazy<AppPrefs> instanceLazy = LazyKt.lazy(AppPrefsInitializer.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppPrefs getInstance() {
            return instanceLazy.getValue();
        }
    }

    public AppPrefs() {
        this.mmkv = MMKV.defaultMMKV();
    }

    public AppPrefs(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy<AppPrefs> getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Reads the long stored under app:new:user and returns 0 when no value has been stored.
     */
    public final long getNewUserTime() {
        return this.mmkv.decodeLong("app:new:user", 0L);
    }
}
