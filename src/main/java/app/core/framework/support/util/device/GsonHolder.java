/*
 * Holds one Gson with default settings, created when the class loads.
 * Companion.getInstance().getGson() hands every caller that same instance, which Gson allows
 * across threads.
 */
package app.core.framework.support.util.device;

import com.google.gson.Gson;

/**
 * Shares one Gson instance.
 */
public final class GsonHolder {
    public static final Companion Companion = new Companion();

    private static final GsonHolder INSTANCE = new GsonHolder();

    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    public static final class Companion {
        public final GsonHolder getInstance() {
            return INSTANCE;
        }
    }
}
