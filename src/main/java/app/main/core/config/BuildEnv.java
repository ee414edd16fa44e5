package app.main.core.config;

import android.content.pm.ApplicationInfo;

import app.base.core.common.util.device.DeviceCheck;

public final class BuildEnv {
    public static final BuildEnv instance = new BuildEnv();

    public final boolean isDebug() {
        return (DeviceCheck.Companion.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
