/*
 * Shared instance that returns the application context stored by the device holder's init, or null
 * if init has not run yet.
 */
package app.base.lib.util.env.context;

import android.content.Context;

/**
 * Application context holder; hands on to app.base.core.common.util.device.AppContextHolder.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public final Context getContext() {
        return app.base.core.common.util.device.AppContextHolder.Companion.getContext();
    }
}
