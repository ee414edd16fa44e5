/*
 * Keeps one shared holder of the application, rebuilt whenever AppContextHolder's context changes,
 * and reads the foreground activity fresh from ContextHolder on each call. The onAd* hooks only
 * write a debug log line.
 */
package ad.splash.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ad.splash.base.util.log.Logger;
import app.base.core.common.util.device.AppContextHolder;
import app.lib.core.platform.context.ContextHolder;

/**
 * The application and its current foreground activity, for the ad code. The application comes
 * from AppContextHolder, the activity from the app's ContextHolder.
 */
public final class SdkContext {
    private static SdkContext instance;

    private final Application application;

    private SdkContext(Application application) {
        this.application = application;
    }

    public static synchronized SdkContext getInstance() {
        Context context = AppContextHolder.Companion.getContext();
        // Compares by identity, not equals, so a holder built while the context was still null is
        // replaced once a context is set.
        if (instance == null || instance.application != context) {
            // The cast throws ClassCastException if the held context is not an Application; a null
            // context passes and gives an uninitialized holder.
            instance = new SdkContext((Application) context);
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return ContextHolder.getInstance().getActivity();
    }

    /**
     * False when the context was null at the time getInstance built this holder.
     */
    public boolean isInitialized() {
        return application != null;
    }

    public void onAdCacheStart() {
        Logger.log("SdkContext", "onAdCacheStart");
    }

    public void onAdCacheEnd() {
        Logger.log("SdkContext", "onAdCacheEnd");
    }

    public void onAdShowStart() {
        Logger.log("SdkContext", "onAdShowStart");
    }

    public void onAdShowEnd() {
        Logger.log("SdkContext", "onAdShowEnd");
    }
}
