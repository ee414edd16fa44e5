/*
 * Persists one on/off switch in the app preferences under a fixed key, and reads false until it
 * has been set.
 */
package ads.feed;

import app.data.prefs.Prefs;

public final class SimpleFlagStore {

    public static final SimpleFlagStore INSTANCE;

    static {
        INSTANCE=new SimpleFlagStore();
    }


    public final boolean isEnabled() {

        return Prefs.INSTANCE.getBoolean("fd:st:simple", false);
    }

    public final void setEnabled(boolean enabled) {

        Prefs.INSTANCE.putBoolean("fd:st:simple", enabled);
    }
}
