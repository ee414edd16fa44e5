package app.lib.core.platform.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front (the last one created or resumed, until it is destroyed) for code
 * that needs an Activity rather than the application, such as dialogs. The Application calls
 * init(this) at start.
 */
public final class ContextHolder implements Application.ActivityLifecycleCallbacks {

    private static ContextHolder instance;

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static synchronized ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }

    public void init(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getActivity() {
        return activity.get();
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
