package com.lib.sdk.core.base.callback.status;

/** Stand-in for the ad SDK's ad callback states (the ad SDK cannot be had here). */
public enum AdStatus {
    CLOSE,
    ERROR
}
