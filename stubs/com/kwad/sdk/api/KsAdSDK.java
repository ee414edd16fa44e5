package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK (not served by a registry). It serves placeholder ads only and
 * pays and charges nothing. Init needs an app id; loads before a good init fail.
 */
public final class KsAdSDK {
    private static String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        appId = context != null && config.appId != null && !config.appId.isEmpty() ? config.appId : null;
        return appId != null;
    }

    static boolean isInitialized() {
        return appId != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
