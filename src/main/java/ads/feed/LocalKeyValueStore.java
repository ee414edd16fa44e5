/*
 * StringStore backed by the default KvLite client, blocking the calling thread on every read and
 * write. Reads turn any failure into NoSuchElementException, and writes drop failures.
 */
package ads.feed;

import com.base.lib.kit.kv.lite.KvLite;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LocalKeyValueStore implements StringStore {

    // created on first use
    public final Lazy<KvLite.Client> kvLite = LazyKt.lazy(KvLiteInitializer.instance);

    @Override
    public String get(String key) {
        try {
            Object value = this.getKvLite()
                    .getKv(key)
                    .blockingGet();
            // A null value, a failed fetch and a non-String value (its ClassCastException is
            // caught below) all reach callers as the same exception.
            if (value == null) {
                throw new NoSuchElementException("no found by key " + key);
            }
            return (String) value;
        } catch (Exception e) {
            throw new NoSuchElementException("no found by key " + key);
        }
    }

    @Override
    public void put(String key, String value) {
        // Nothing is reported back, so a caller cannot tell whether the value was stored.
        try {
            this.getKvLite()
                    .putKv(key, value)
                    .blockingGet();
        } catch (Exception e) {
        }
    }

    public final KvLite.Client getKvLite() {
        return kvLite.getValue();
    }
}
