/*
 * Immutable record of whether start-up has been completed.
 */
package com.lib.core.common.state;

public final class StartupState {
    private final boolean completed;

    public StartupState(boolean completed) {
        this.completed = completed;
    }

    public final boolean isCompleted() {
        return completed;
    }
}
