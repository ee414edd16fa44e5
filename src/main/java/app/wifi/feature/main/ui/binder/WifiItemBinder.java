/*
 * Binds a WifiItem into the shared network row layout: the SSID as the name, the item's status as
 * the description, and the more icon hidden.
 */
package app.wifi.feature.main.ui.binder;

import android.view.View;
import android.widget.TextView;

import com.app.common.adapter.BaseItemBinder;
import com.app.module.wifi.R;

import app.wifi.feature.main.model.WifiItem;

/**
 * Network row of the connecting dialog: name and status, without the more icon.
 */
public final class WifiItemBinder extends BaseItemBinder<WifiItem> {
    @Override
    protected int getLayoutId() {
        return R.layout.wifi_item_wifi_info;
    }

    @Override
    protected void bind(View root, WifiItem item) {
        ((TextView) root.findViewById(R.id.item_wifi_info_name_tv)).setText(item.getWifiInfo().getSsid());
        ((TextView) root.findViewById(R.id.item_wifi_info_desc_tv)).setText(item.getStatus());
        // GONE rather than INVISIBLE, so the hidden icon takes up no space in the row.
        root.findViewById(R.id.item_wifi_info_more_iv).setVisibility(View.GONE);
    }
}
