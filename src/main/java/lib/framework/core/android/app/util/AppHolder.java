/*
 * Casts the application context of the context that AppContextHolder holds to Application; the
 * private constructor keeps the class from being instantiated.
 */
package lib.framework.core.android.app.util;

import android.app.Application;

import app.base.core.common.util.device.AppContextHolder;

/** The application, from the context AppContextHolder holds. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Application getApp() {
        return (Application) AppContextHolder.Companion.getContext().getApplicationContext();
    }
}
