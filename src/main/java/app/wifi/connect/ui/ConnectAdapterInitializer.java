package app.wifi.connect.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.recycler.adapter.WifiListAdapter;
import app.wifi.feature.main.model.WifiItem;
import app.wifi.feature.main.ui.binder.WifiItemBinder;

/**
 * Builds the adapter for the connecting list. Each call returns a new adapter, even though this
 * initializer is a single shared instance.
 */
public final class ConnectAdapterInitializer extends Lambda<WifiListAdapter> implements Function0<WifiListAdapter> {
    public static final ConnectAdapterInitializer INSTANCE = new ConnectAdapterInitializer();

    public ConnectAdapterInitializer() {
        super(0);
    }

    @Override
    public final WifiListAdapter invoke() {
        WifiListAdapter wifiListAdapter = new WifiListAdapter(null, 0, null, 7, null);
        // Only WifiItem has a binder. Items of any other type cannot be bound.
        wifiListAdapter.addItemBinder(Reflection.getOrCreateKotlinClass(WifiItem.class), new WifiItemBinder());
        return wifiListAdapter;
    }
}
