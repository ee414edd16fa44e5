package com.lib.ad.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the ad SDK's banner options (the ad SDK cannot be had here). Callers use the
 * Kotlin default-argument constructor form.
 */
public final class AdConfig {
    public final boolean closeable;

    public AdConfig(boolean closeable) {
        this.closeable = closeable;
    }

    public AdConfig(boolean closeable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 && closeable);
    }
}
