package app.framework.mvvm.base.data.holder;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory store that hands values to a screen about to be shown.
 */
public final class DataHolder {
    public static final Companion Companion = new Companion();
    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static final class Companion {
        public DataHolder getInstance() {
            return INSTANCE;
        }
    }
}
