/*
 * Base binding for the message dialog layout. It exposes the title, the content text and the
 * nested two-button binding. inflate and bind look up the binding registered for the
 * wifi_dialog_common layout through DataBindingUtil.
 */
package com.app.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.module.wifi.R;

/**
 * Binding of wifi_dialog_common: the two-button message dialog.
 */
public abstract class WifiDialogCommonBinding extends ViewDataBinding {
    public final WifiIncludeDialogButtonsBinding commonBtnInclude;
    public final TextView commonContentTv;
    public final TextView commonTitleTv;

    protected WifiDialogCommonBinding(Object bindingComponent, View root, WifiIncludeDialogButtonsBinding commonBtnInclude, TextView commonContentTv, TextView commonTitleTv) {
        // The 0 is the number of observed local fields; this layout observes none.
        super(bindingComponent, root, 0);
        this.commonBtnInclude = commonBtnInclude;
        this.commonContentTv = commonContentTv;
        this.commonTitleTv = commonTitleTv;
    }

    public static WifiDialogCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_common, root, attachToRoot);
    }

    public static WifiDialogCommonBinding bind(View view) {
        // Passes a null binding component, so the default component is used.
        return (WifiDialogCommonBinding) bind(null, view, R.layout.wifi_dialog_common);
    }
}
