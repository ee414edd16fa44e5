package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Kuaishou ad SDK (not served by a registry): loads placeholder splash ads and
 * answers on the main thread. Before a good init it reports an error; while the last ad of a
 * position is not shown yet it has no fill for that position (a null ad).
 */
public class KsLoadManager {
    public static final int ERROR_NOT_INIT = 40001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Long> unshown = new HashSet<>();

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        handler.post(() -> {
            if (!KsAdSDK.isInitialized()) {
                listener.onError(ERROR_NOT_INIT, "sdk not initialized");
            } else if (!unshown.add(scene.posId)) {
                listener.onRequestResult(0);
                listener.onSplashScreenAdLoad(null);
            } else {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(this, scene.posId));
            }
        });
    }

    void onShown(long posId) {
        unshown.remove(posId);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
