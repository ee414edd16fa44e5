/*
 * Persists two guide timestamps as longs in the default MMKV store under fixed keys. A key that
 * was never written reads as 0. One shared instance is created lazily on the first
 * Companion.getInstance call through instanceDelegate, whose initializer is GuideStoreFactory.
 * MMKV.defaultMMKV is therefore reached only at that moment.
 */
package app.guide.data;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuideStore {
    public static final Companion Companion;
    public static final Lazy instanceDelegate;
    public final MMKV mmkv;

    public final long getFirstGuideTime() {
        // A result of 0 means no first-guide time has been stored yet.
        return this.mmkv.decodeLong("guide:first", 0L);
    }

    public final void setFirstGuideTime(long time) {
        this.mmkv.encode("guide:first", time);
    }

    public final void setFontGuideTime(long time) {
        this.mmkv.encode("guide:font", time);
    }

    public final long getFontGuideTime() {
        // This shares the default value of 0 with getFirstGuideTime, so an unset key and a stored
        // 0 cannot be told apart.
        return this.mmkv.decodeLong("guide:font", 0L);
    }

    public static final Lazy getInstanceDelegate() {
        return instanceDelegate;
    }

    static {
        Companion = new Companion(null);
        // Kotlin's lazy with only an initializer uses synchronized mode, so concurrent first calls
        // still build a single GuideStore.
        instanceDelegate = LazyKt.lazy(GuideStoreFactory.INSTANCE);
    }

    public GuideStore() {
        this.mmkv = MMKV.defaultMMKV();
    }

    /**
     * GuideStoreFactory calls this constructor; the marker is ignored and construction goes
     * through the no-argument constructor.
     */
    public GuideStore(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GuideStore getInstance() {
            // The cast is needed because the Lazy field is declared without a type argument.
            return (GuideStore) GuideStore.getInstanceDelegate().getValue();
        }
    }
}
