/*
 * Builds the list adapter for the connecting dialog: a MultiTypeAdapter that draws WifiItem rows
 * with WifiItemBinder. It works as a no-argument function, so a Kotlin lazy can call it once for
 * each owner.
 */
package app.wifi.connect.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.drakeet.multitype.MultiTypeAdapter;
import app.wifi.feature.main.model.WifiItem;
import app.wifi.feature.main.ui.binder.WifiItemBinder;

public final class ConnectAdapterInitializer extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
    /**
     * One shared instance holds no state, and each invoke returns a new adapter.
     */
    public static final ConnectAdapterInitializer INSTANCE = new ConnectAdapterInitializer();

    public ConnectAdapterInitializer() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter invoke() {
        MultiTypeAdapter wifiListAdapter = new MultiTypeAdapter();
        wifiListAdapter.register(WifiItem.class, new WifiItemBinder());
        return wifiListAdapter;
    }
}
