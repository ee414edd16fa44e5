/*
 * Produces the jump list adapter for LazyKt.lazy: each invoke returns a new MultiTypeAdapter that
 * renders Integer items with JumpBinder, while the static instance is shared.
 */
package com.vellafen.vest.blue13wifi.ui;

import com.drakeet.multitype.MultiTypeAdapter;
import com.module.common.ui.binder.JumpBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntegerAdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
    public static final IntegerAdapterFactory instance = new IntegerAdapterFactory();

    public IntegerAdapterFactory() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter =  new MultiTypeAdapter();
        adapter.register(Integer.class,  new JumpBinder());
        return adapter;
    }
}
