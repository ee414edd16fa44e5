package app.base.lib.util.cache.expiring;

import android.os.SystemClock;

/**
 * One value kept for ttlMillis after it is set; get gives null when empty or expired.
 */
public final class ExpiringCache<T> {
    public final long ttlMillis;
    private T value;
    private long setAt;

    public ExpiringCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public synchronized T get() {
        return value != null && SystemClock.elapsedRealtime() - setAt < ttlMillis ? value : null;
    }

    public synchronized void set(T value) {
        this.value = value;
        this.setAt = SystemClock.elapsedRealtime();
    }
}
