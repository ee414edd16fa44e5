/*
 * Reports whether the running app is debuggable by testing FLAG_DEBUGGABLE in the flags of the app
 * context's application info.
 */
package app.main.core.config;

import android.content.pm.ApplicationInfo;

import app.base.core.common.util.device.AppContextHolder;

public final class BuildEnv {
    public static final BuildEnv instance = new BuildEnv();

    public final boolean isDebug() {
        return (AppContextHolder.Companion.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
