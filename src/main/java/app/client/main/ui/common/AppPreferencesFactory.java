/*
 * Supplies the initializer for AppPreferences.lazyInstance: invoke builds a new AppPreferences,
 * and the Lazy holding it calls invoke only once.
 */
package app.client.main.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesFactory extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    public static final AppPreferencesFactory INSTANCE = new AppPreferencesFactory();

    public AppPreferencesFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final AppPreferences invoke() {
        return new AppPreferences(null);
    }
}
