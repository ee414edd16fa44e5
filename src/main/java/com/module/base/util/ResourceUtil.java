/*
 * Looks up colours and strings through the application context held by AppContextHolder, so
 * callers need no Context of their own.
 */
package com.module.base.util;

import androidx.core.content.ContextCompat;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Resources of the application context.
 */
public final class ResourceUtil {
    public static final ResourceUtil INSTANCE = new ResourceUtil();

    public final int getColor(int colorRes) {
        // ContextCompat picks the right colour lookup for the running API level.
        return ContextCompat.getColor(AppContextHolder.Companion.getContext(), colorRes);
    }

    public final String getString(int stringRes) {
        return AppContextHolder.Companion.getContext().getString(stringRes);
    }
}
