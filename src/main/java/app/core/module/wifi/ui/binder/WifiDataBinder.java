/*
 * Fills one network row of the Wi-Fi list. The name text shows the SSID, and the desc text shows a
 * state label followed by the level in dBm. After the base class binds the row, the more icon is
 * handed to clickOn together with this row's holder and item.
 */
package app.core.module.wifi.ui.binder;

import android.view.View;
import android.widget.TextView;

import com.app.common.adapter.BaseItemBinder;

import app.core.module.wifi.R;
import app.wifi.data.model.wifi.WifiInfo;

/**
 * Network row of the Wi-Fi list: name, state and signal, and a more icon that reports its own tap.
 */
public final class WifiDataBinder extends BaseItemBinder<WifiInfo> {
    @Override
    protected int getLayoutId() {
        return R.layout.wifi_item_wifi_info;
    }

    @Override
    protected void bind(View root, WifiInfo item) {
        // Takes the first label that applies, in order: connected, then saved password, then open
        // security, else the fourth; a connected open network therefore shows the connected label.
        String state = item.isConnected() ? "\u5df2\u8fde\u63a5" : item.hasSavedPassword() ? "\u5df2\u4fdd\u5b58"
                : item.getSecurityType() == WifiInfo.SECURITY_OPEN ? "\u5f00\u653e" : "\u52a0\u5bc6";
        ((TextView) root.findViewById(R.id.item_wifi_info_name_tv)).setText(item.getSsid());
        ((TextView) root.findViewById(R.id.item_wifi_info_desc_tv)).setText(state + " " + item.getLevel() + "dBm");
    }

    @Override
    public void onBindViewHolder(Holder holder, WifiInfo item) {
        super.onBindViewHolder(holder, item);
        // Runs after super so the icon is looked up in the row just bound; clickOn gets this row's
        // holder and item.
        clickOn(holder.itemView.findViewById(R.id.item_wifi_info_more_iv), holder, item);
    }
}
