/*
 * Fills a menu row with the label for its action id, looked up in a fixed table. Taps reach the
 * listener set through the base binder.
 */
package com.app.module.wifi.ui.binder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.app.common.adapter.BaseItemBinder;
import com.app.module.wifi.R;
import com.app.module.wifi.model.WifiMenuItem;

/**
 * Cell of the network menu: the action's name.
 */
public final class WifiMenuItemBinder extends BaseItemBinder<WifiMenuItem> {
    /**
     * Labels keyed by menu id. 1001 has no entry, and an unknown id gets null from get, which
     * leaves the row blank.
     */
    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(1000, "\u65ad\u5f00\u8fde\u63a5");
        NAMES.put(1002, "\u4e3e\u62a5\u9493\u9c7c");
        NAMES.put(1003, "\u590d\u5236\u540d\u79f0");
        NAMES.put(1004, "\u5206\u4eabWiFi");
        NAMES.put(1005, "\u7f51\u7edc\u8be6\u60c5");
        NAMES.put(1006, "\u4fee\u6539\u5bc6\u7801");
        NAMES.put(1007, "\u5fd8\u8bb0\u7f51\u7edc");
        NAMES.put(1008, "\u8fde\u63a5WiFi");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wifi_item_text;
    }

    /**
     * Casts the root directly, so the root view of wifi_item_text must be a TextView.
     */
    @Override
    protected void bind(View root, WifiMenuItem item) {
        ((TextView) root).setText(NAMES.get(item.getId()));
    }
}
