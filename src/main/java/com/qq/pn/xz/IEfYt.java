package com.qq.pn.xz;

/**
 * Base of a state that is on or off.
 */
public abstract class IEfYt {
    public abstract boolean o0OOoO0o();
}
