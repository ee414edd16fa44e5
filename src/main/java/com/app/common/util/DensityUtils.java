/*
 * Converts dp to whole pixels using the density of the application context.
 */
package com.app.common.util;

import app.base.core.common.util.device.AppContextHolder;

/**
 * dp to pixel conversion at the device's density.
 */
public final class DensityUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int dp2px(float dp) {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel. For
            // example, 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.
            return (int) (dp * AppContextHolder.Companion.getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
