package com.qq.pn.xz;

/**
 * Base of a state that is on or off.
 */
public abstract class ToggleState {
    public abstract boolean isEnabled();
}
