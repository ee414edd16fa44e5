/*
 * Zero-argument Kotlin function whose invoke() builds a new AppPrefs; AppPrefs.instanceLazy uses
 * INSTANCE as its initializer, and super(0) declares arity 0.
 */
package app.effect.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPrefsInitializer extends Lambda<AppPrefs> implements Function0<AppPrefs> {
    public static final AppPrefsInitializer INSTANCE = new AppPrefsInitializer();

    public AppPrefsInitializer() {
        super(0);
    }

    @Override
    public final AppPrefs invoke() {
        return new AppPrefs(null);
    }
}
