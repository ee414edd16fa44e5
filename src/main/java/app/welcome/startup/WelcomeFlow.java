/*
 * Drives the startup welcome steps against an activity held only weakly: a wallpaper screen, a
 * welcome fragment that alternates with a confirm dialog, and a runtime-permission request. Each
 * step reports to a caller-supplied Consumer<Integer>. The fragment and dialog callbacks hand
 * control back to this class, so the two keep re-showing each other on the main thread until one
 * yields -1 or the stored acceptance time passes its threshold. The permission list is shared
 * state, set through setPermissions and read both when requestPermissions runs and when its
 * results arrive.
 */
package app.welcome.startup;

import androidx.fragment.app.FragmentActivity;

import com.app.welcome.data.prefs.WelcomePrefs;
import com.app.welcome.ui.guide.WelcomeConfirmDialogFragment;
import com.app.welcome.ui.guide.WelcomeFragment1;
import com.framework.android.base.util.log.AppLogger;
import com.lib.core.common.AppSettings;
import com.lib.core.common.EventTracker;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WelcomeFlow {
    public final AppLogger.ScopedLogger log;
    /**
     * Starts empty, so calling requestPermissions before setPermissions finds every check passed
     * and reports 0 at once.
     */
    public String[] permissions;
    /**
     * Weak so this flow does not keep the activity alive; each step that needs it checks for null
     * and then does nothing, leaving onResult uncalled.
     */
    public final WeakReference<FragmentActivity> activityRef;

    public WelcomeFlow(FragmentActivity activity) {
        this.log = AppLogger.scoped("startup");
        this.permissions = new String[0];
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Static accessor the permission handlers use to read the list when the result arrives, which
     * can differ from the list checked if setPermissions ran in between.
     */
    public static final String[] getPermissions(WelcomeFlow flow) {
        return flow.permissions;
    }

    public final FragmentActivity getActivity() {
        return this.activityRef.get();
    }

    public final AppLogger.ScopedLogger getLog() {
        return this.log;
    }

    public final void showWallpaper(Consumer<Integer> onResult) {
        this.log.info("show wallpaper");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WallpaperHelper.INSTANCE.show(activity, new WallpaperResultCallback(onResult));
        }
    }

    public final void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public final void showWelcomeDialog(Consumer<Integer> onResult) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The result stream is moved to the main thread before WelcomeDialogCallback decides
            // whether to re-show the fragment or finish with -1.
            Observable dialog = WelcomeConfirmDialogFragment.Companion.newInstance().showForResult(activity.getSupportFragmentManager(), "welcomeCof").observeOn(AndroidSchedulers.mainThread());
            dialog.subscribe(new WelcomeDialogCallback(this, onResult)::invoke);
        }
    }

    public final WelcomeStyle createWelcomeStyle() {
        String saved = AppSettings.INSTANCE.getWelcomeConfig().getStyle();
        // Null and empty saved styles both fall back to the channel-based default.
        boolean shouldUseDefault = saved == null || saved.length() == 0;
        if (shouldUseDefault) {
            return new DynamicWelcomeStyle();
        }
        return new FixedWelcomeStyle(saved);
    }

    public final void showWelcomeFragment(Consumer<Integer> onResult) {
        try {
            // Any stored value above 1000 skips the fragment; 0 or anything up to 1000 goes on to
            // the style check, which runs again each time the dialog sends the flow back here.
            long acceptedFlag = WelcomePrefs.getInstance().getWelcomeAcceptedTime();
            Integer noResult = -1;
            if (acceptedFlag > 1000) {
                this.log.info("welcome already accepted");
                onResult.accept(noResult);
                return;
            }
            // A configured style of "0" skips the fragment just as the channel default does; any
            // other string, such as "2", shows it.
            String style = createWelcomeStyle().call();
            this.log.info("welcome style: " + style);
            if (Intrinsics.areEqual(style, "0")) {
                onResult.accept(noResult);
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Observable fragment = WelcomeFragment1.Companion.newInstance().showForResult(activity.getSupportFragmentManager(), "welcome").observeOn(AndroidSchedulers.mainThread());
                fragment.subscribe(new WelcomeFragmentCallback(this, onResult)::invoke);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void requestPermissions(Consumer<Integer> onResult) {
        try {
            this.log.info("require permission");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                RxPermissions rp = new RxPermissions(activity);
                // Stops at the first permission not yet granted; an empty array leaves allGranted
                // true.
                boolean allGranted = true;
                String[] permissions = this.permissions;
                int length = permissions.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String p = permissions[i];
                    if (!rp.isGranted(p)) {
                        allGranted = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (allGranted) {
                    // The Consumer gets the number of permissions, not a grant result; with three
                    // permissions all granted it receives 3.
                    onResult.accept(this.permissions.length);
                    return;
                }
                EventTracker.INSTANCE.track("app_reqpermission_show");
                String[] toRequest = this.permissions;
                // Requests the whole list again, including ones already granted.
                Observable<Boolean> request = rp.request(Arrays.copyOf(toRequest, toRequest.length));
                // The error handler and the handler for each emitted value log their own event and
                // then report the same permission count, so the caller proceeds whether or not the
                // user granted them; completion does nothing.
                SubscribersKt.subscribeBy(request, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable it) {
                        try {
                            EventTracker.INSTANCE.track("app_reqpermission_over_err");
                            onResult.accept(getPermissions(WelcomeFlow.this).length);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return Unit.INSTANCE;
                    }
                }, () -> Unit.INSTANCE, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        try {
                            EventTracker.INSTANCE.track("app_reqpermission_over");
                            onResult.accept(getPermissions(WelcomeFlow.this).length);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static interface WelcomeStyle extends Callable<String> {

    }

    public static final class DynamicWelcomeStyle implements WelcomeStyle {
        @Override
        public String call() {
            // Channels containing "yy" get style "2"; all others get "0", which skips
            // the welcome fragment.
            if (StringsKt.contains(AppSettings.INSTANCE.getChannel(), "yy", false)) {
                return "2";
            }
            return "0";
        }
    }

    public static final class FixedWelcomeStyle implements WelcomeStyle {
        public final String style;

        public FixedWelcomeStyle(String value) {
            this.style = value;
        }

        @Override
        public String call() {
            return this.style;
        }
    }
}
