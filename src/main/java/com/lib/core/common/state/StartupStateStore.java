package com.lib.core.common.state;

import com.tencent.mmkv.MMKV;

/**
 * Keeps the start-up state in the default MMKV; there is no state before the first start.
 */
public final class StartupStateStore {
    public static final StartupStateStore INSTANCE = new StartupStateStore();
    private static final String KEY = "app:startup:state";

    public final StartupState getState() {
        int state = MMKV.defaultMMKV().decodeInt(KEY, -1);
        return state < 0 ? null : new StartupState(state == 1);
    }

    public final void setState(StartupState state) {
        MMKV.defaultMMKV().encode(KEY, state.isCompleted() ? 1 : 0);
    }
}
