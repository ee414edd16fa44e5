/*
 * Holds one process-wide AtomicReference to an AdReporter.Entry, starting empty; the singleton's
 * getter returns that same static reference.
 */
package app.battery.state;

import java.util.concurrent.atomic.AtomicReference;

import ad.splash.data.AdReporter;

public final class StateRefHolder {
    public static final StateRefHolder INSTANCE = new StateRefHolder();
    public static AtomicReference<AdReporter.Entry> stateRef = new AtomicReference<>();

    public final AtomicReference<AdReporter.Entry> getStateRef() {
        return stateRef;
    }
}
