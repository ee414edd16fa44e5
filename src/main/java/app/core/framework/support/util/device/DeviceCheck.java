package app.core.framework.support.util.device;

import com.google.gson.Gson;

/**
 * Shares one Gson instance.
 */
public final class DeviceCheck {
    public static final Companion Companion = new Companion();

    private static final DeviceCheck INSTANCE = new DeviceCheck();

    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    public static final class Companion {
        public final DeviceCheck getInstance() {
            return INSTANCE;
        }
    }
}
