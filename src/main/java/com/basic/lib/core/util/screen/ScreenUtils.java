/*
 * Reads the screen width in pixels from the application context's display metrics.
 */
package com.basic.lib.core.util.screen;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Screen size of the device, in pixels.
 */
public final class ScreenUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int getScreenWidth() {
            return AppContextHolder.Companion.getContext().getResources().getDisplayMetrics().widthPixels;
        }
    }
}
