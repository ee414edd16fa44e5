package ad.splash.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import ad.splash.base.util.log.Logger;
import app.base.core.common.util.device.DeviceCheck;

/**
 * The application and its current foreground activity, for the ad code. The application comes
 * from DeviceCheck; the activity is followed from the first getInstance call on.
 */
public final class SdkContext implements Application.ActivityLifecycleCallbacks {
    private static SdkContext instance;

    private final Application application;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private SdkContext(Application application) {
        this.application = application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public static synchronized SdkContext getInstance() {
        Context context = DeviceCheck.Companion.getContext();
        if (instance == null || instance.application != context) {
            instance = new SdkContext((Application) context);
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity.get();
    }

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

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        activity = new WeakReference<>(a);
    }

    @Override
    public void onActivityResumed(Activity a) {
        activity = new WeakReference<>(a);
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity.get() == a) {
            activity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
