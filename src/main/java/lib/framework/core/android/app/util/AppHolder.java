package lib.framework.core.android.app.util;

import android.app.Application;

import app.base.core.common.util.device.DeviceCheck;

/** The application, from the context DeviceCheck holds. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Application getApp() {
        return (Application) DeviceCheck.Companion.getContext().getApplicationContext();
    }
}
