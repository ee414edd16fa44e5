/*
 * Gives typed access to the Wi-Fi list screen's views: the included toolbar, a frame for the ad
 * slot, the recycler and the pull-to-refresh layout around it. A generated Impl fills the fields
 * once. Callers get one by inflating the layout or by binding its existing root view.
 */
package app.core.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.core.module.wifi.R;
import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout;
import com.vellafen.widget.refreshlayout.recycler.XRecyclerView;

/**
 * Binding of wifi_fragment_wifi_list: the Wi-Fi list screen.
 */
public abstract class WifiFragmentWifiListBinding extends ViewDataBinding {
    public final WifiIncludeToolbarBinding toolbarLayout;
    public final FrameLayout wifiListAdLayout;
    public final XRecyclerView wifiListRecycler;
    public final XSwipeRefreshLayout wifiListRefresh;

    protected WifiFragmentWifiListBinding(Object bindingComponent, View root, WifiIncludeToolbarBinding toolbarLayout, FrameLayout wifiListAdLayout, XRecyclerView wifiListRecycler, XSwipeRefreshLayout wifiListRefresh) {
        // Zero local fields: nothing in the layout is observed, so only invalidateAll marks this
        // binding dirty.
        super(bindingComponent, root, 0);
        this.toolbarLayout = toolbarLayout;
        this.wifiListAdLayout = wifiListAdLayout;
        this.wifiListRecycler = wifiListRecycler;
        this.wifiListRefresh = wifiListRefresh;
    }

    public static WifiFragmentWifiListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_fragment_wifi_list, root, attachToRoot);
    }

    public static WifiFragmentWifiListBinding bind(View view) {
        // The view must be the root of wifi_fragment_wifi_list; a null binding component means the
        // default one is used.
        return (WifiFragmentWifiListBinding) bind(null, view, R.layout.wifi_fragment_wifi_list);
    }
}
