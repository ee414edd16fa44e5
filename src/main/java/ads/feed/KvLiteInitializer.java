/*
 * Zero-argument Kotlin function that fetches the default KvLite client, so LocalKeyValueStore can
 * pass it to lazy and defer the lookup.
 */
package ads.feed;

import com.base.lib.kit.kv.lite.KvLite;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KvLiteInitializer extends Lambda<KvLite.Client> implements Function0<KvLite.Client> {

    public static final KvLiteInitializer instance = new KvLiteInitializer();

    public KvLiteInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final KvLite.Client invoke() {
        return KvLite.Companion.getDefault();
    }
}
