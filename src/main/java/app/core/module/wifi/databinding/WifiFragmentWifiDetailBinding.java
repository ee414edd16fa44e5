/*
 * Gives typed access to the network detail screen's views. A generated Impl fills the fields once,
 * and a caller gets one by inflating the layout or by binding a view that already shows it. The
 * toolbar field is itself a binding of the included toolbar layout, so its toolbar and container
 * are reached through it.
 */
package app.core.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.core.module.wifi.R;

/**
 * Binding of wifi_fragment_wifi_detail: the network detail screen.
 */
public abstract class WifiFragmentWifiDetailBinding extends ViewDataBinding {
    public final WifiIncludeToolbarBinding toolbarLayout;
    public final TextView wifiDetailNameTv;
    public final TextView wifiDetailSignalTv;
    public final TextView wifiDetailSecurityTv;
    public final TextView wifiDetailStateTv;

    protected WifiFragmentWifiDetailBinding(Object bindingComponent, View root, WifiIncludeToolbarBinding toolbarLayout, TextView wifiDetailNameTv, TextView wifiDetailSignalTv, TextView wifiDetailSecurityTv, TextView wifiDetailStateTv) {
        // Zero local fields: the layout observes no data, so no field change can mark this binding
        // dirty.
        super(bindingComponent, root, 0);
        this.toolbarLayout = toolbarLayout;
        this.wifiDetailNameTv = wifiDetailNameTv;
        this.wifiDetailSignalTv = wifiDetailSignalTv;
        this.wifiDetailSecurityTv = wifiDetailSecurityTv;
        this.wifiDetailStateTv = wifiDetailStateTv;
    }

    public static WifiFragmentWifiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_fragment_wifi_detail, root, attachToRoot);
    }

    public static WifiFragmentWifiDetailBinding bind(View view) {
        // A null binding component means the default one is used; the view passed must be the root
        // of this layout.
        return (WifiFragmentWifiDetailBinding) bind(null, view, R.layout.wifi_fragment_wifi_detail);
    }
}
