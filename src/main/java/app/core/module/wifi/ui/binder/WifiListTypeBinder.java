/*
 * Shows a status row of the Wi-Fi list as a single line of text taken from the item.
 */
package app.core.module.wifi.ui.binder;

import android.view.View;
import android.widget.TextView;

import com.app.common.adapter.BaseItemBinder;

import app.core.data.wifi.model.WifiListType;
import app.core.module.wifi.R;

/**
 * Status row of the Wi-Fi list.
 */
public final class WifiListTypeBinder extends BaseItemBinder<WifiListType> {
    @Override
    protected int getLayoutId() {
        return R.layout.wifi_item_text;
    }

    /**
     * The row layout's root is the TextView itself, so the root is cast and no child lookup is
     * needed.
     */
    @Override
    protected void bind(View root, WifiListType item) {
        ((TextView) root).setText(item.getText());
    }
}
