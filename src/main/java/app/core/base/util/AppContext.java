package app.core.base.util;

import android.content.Context;

import app.base.core.common.util.device.DeviceCheck;

/**
 * The application context for Kotlin code, which cannot reach DeviceCheck's Companion field (its
 * nested Companion class shadows it).
 */
public final class AppContext {
    public static Context get() {
        return DeviceCheck.Companion.getContext();
    }
}
