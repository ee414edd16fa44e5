package app.core.base.util;

import android.content.Context;

import app.base.core.common.util.device.AppContextHolder;

/**
 * The application context for Kotlin code, which cannot reach AppContextHolder's Companion field (its
 * nested Companion class shadows it).
 */
public final class AppContext {
    public static Context get() {
        return AppContextHolder.Companion.getContext();
    }
}
