/*
 * Base binding for the network menu layout. It exposes the cancel button, the list of actions and
 * the title, and it holds the network whose name fills the title. A WifiInfo set through
 * setWifiInfo reaches the title on the next rebind.
 */
package com.app.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.wifi.data.model.wifi.WifiInfo;
import com.app.module.wifi.R;

/**
 * Binding of wifi_dialog_menu: the network menu, titled with the network's name.
 */
public abstract class WifiDialogMenuBinding extends ViewDataBinding {
    public final Button menuCancelTv;
    public final RecyclerView menuRecycler;
    public final TextView menuTitleTv;
    /**
     * Read by the concrete binding during its rebind. It is null until setWifiInfo is called.
     */
    protected WifiInfo mWifiInfo;

    protected WifiDialogMenuBinding(Object bindingComponent, View root, Button menuCancelTv, RecyclerView menuRecycler, TextView menuTitleTv) {
        super(bindingComponent, root, 0);
        this.menuCancelTv = menuCancelTv;
        this.menuRecycler = menuRecycler;
        this.menuTitleTv = menuTitleTv;
    }

    /**
     * The generic setVariable accepts no variables, so this typed setter is the only way to give
     * the binding its network.
     */
    public abstract void setWifiInfo(WifiInfo wifiInfo);

    public static WifiDialogMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_menu, root, attachToRoot);
    }

    public static WifiDialogMenuBinding bind(View view) {
        return (WifiDialogMenuBinding) bind(null, view, R.layout.wifi_dialog_menu);
    }
}
