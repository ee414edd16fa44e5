/*
 * Lookup tables that map enum ordinals to small case numbers for switch statements: ON_CREATE
 * becomes 1, ON_DESTROY 2, ResultState ERROR 1, and every unlisted constant stays 0.
 */
package app.battery.state;

import androidx.lifecycle.Lifecycle;

import app.battery.result.ResultState;

public final class EnumSwitchMap {
    public static final int[] eventOrdinals = new int[Lifecycle.Event.values().length];
    public static final int[] stateOrdinals;

    static {
        eventOrdinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        eventOrdinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        stateOrdinals = new int[ResultState.values().length];
        stateOrdinals[ResultState.ERROR.ordinal()] = 1;
    }
}
