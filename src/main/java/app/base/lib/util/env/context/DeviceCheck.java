package app.base.lib.util.env.context;

import android.content.Context;

/**
 * Application context holder; hands on to app.base.core.common.util.device.DeviceCheck.
 */
public final class DeviceCheck {
    public static final DeviceCheck instance = new DeviceCheck();

    public final Context getContext() {
        return app.base.core.common.util.device.DeviceCheck.Companion.getContext();
    }
}
