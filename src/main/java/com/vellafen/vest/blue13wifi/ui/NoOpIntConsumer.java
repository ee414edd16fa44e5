/*
 * A one-argument function that casts its argument to Number, takes its int value and does nothing
 * else. It serves as HomeFragment's showHeader callback.
 */
package com.vellafen.vest.blue13wifi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntConsumer extends Lambda implements Function1 {
    public static final NoOpIntConsumer instance = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.consumeInt(((Number)value).intValue());
        return Unit.INSTANCE;
    }

    public final void consumeInt(int it) {
    }
}
