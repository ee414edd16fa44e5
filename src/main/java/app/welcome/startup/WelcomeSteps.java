package app.welcome.startup;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.lib.core.common.state.StartupState;
import com.lib.core.common.state.StartupStateStore;

/**
 * The launcher's entry to the welcome: when StartupGate asks for it, runs the wallpaper step, the
 * confirm dialog and welcome page until one gives -1, then the permission request, as WelcomeFlow
 * chains them; at the end the start is stored as completed and onDone (if any) runs.
 */
public final class WelcomeSteps {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private WelcomeSteps() {
    }

    /** Returns whether the welcome steps were started. */
    public static boolean runIfNeeded(FragmentActivity activity, Runnable onDone) {
        if (!StartupGate.instance.shouldShowWelcome()) {
            return false;
        }
        WelcomeFlow flow = new WelcomeFlow(activity);
        flow.setPermissions(PERMISSIONS);
        flow.showWallpaper(w -> flow.showWelcomeDialog(end -> flow.requestPermissions(count -> {
            StartupStateStore.INSTANCE.setState(new StartupState(true));
            if (onDone != null) {
                onDone.run();
            }
        })));
        return true;
    }
}
