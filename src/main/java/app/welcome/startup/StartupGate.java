/*
 * Decides whether the welcome flow is needed: a set startup flag, or a missing or unfinished
 * stored startup state, makes the answer true.
 */
package app.welcome.startup;

import com.lib.core.common.AppSettings;
import com.lib.core.common.state.StartupState;
import com.lib.core.common.state.StartupStateStore;

public final class StartupGate {
    public static final StartupGate instance = new StartupGate();

    public final boolean shouldShowWelcome() {
        // Short-circuits, so the state store is read only when the flag is clear.
        return hasStartupFlag() || needsWelcomeState();
    }

    public final boolean hasStartupFlag() {
        return AppSettings.INSTANCE.isStartupFlagSet();
    }

    public final boolean needsWelcomeState() {
        StartupState state = StartupStateStore.INSTANCE.getState();
        return state == null || !state.isCompleted();
    }

}
