/*
 * Abstract binding for the connecting dialog's layout. It exposes the progress bar, the network
 * list and the title view; the WifiInfoState variable feeds the title. inflate and bind go through
 * DataBindingUtil, which reaches WifiDialogConnectingBindingImpl through the app's
 * DataBinderMapperImpl entry for this layout.
 */
package app.wifi.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.main.model.WifiInfoState;
import com.app.module.wifi.R;

/**
 * Binding of wifi_dialog_connecting: the connecting dialog, titled with the network's name.
 */
public abstract class WifiDialogConnectingBinding extends ViewDataBinding {
    public final ProgressBar connectingProgress;
    public final RecyclerView connectingRecycler;
    public final TextView connectingTitleTv;
    /**
     * Null until setState is called; with a null state the title is left empty.
     */
    protected WifiInfoState mState;

    protected WifiDialogConnectingBinding(Object bindingComponent, View root, ProgressBar connectingProgress, RecyclerView connectingRecycler, TextView connectingTitleTv) {
        // Zero local field observers: no property-change listeners are set up for this binding.
        super(bindingComponent, root, 0);
        this.connectingProgress = connectingProgress;
        this.connectingRecycler = connectingRecycler;
        this.connectingTitleTv = connectingTitleTv;
    }

    public abstract void setState(WifiInfoState state);

    public static WifiDialogConnectingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_connecting, root, attachToRoot);
    }

    public static WifiDialogConnectingBinding bind(View view) {
        // The cast holds only for a view inflated from this layout.
        return (WifiDialogConnectingBinding) bind(null, view, R.layout.wifi_dialog_connecting);
    }
}
