/*
 * Base binding for the shared button row. It exposes the left and right buttons and the divider
 * view between them. The message dialog reaches it through its commonBtnInclude field.
 */
package com.app.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.module.wifi.R;

/**
 * Binding of wifi_include_dialog_buttons: two buttons and their divider.
 */
public abstract class WifiIncludeDialogButtonsBinding extends ViewDataBinding {
    public final View dividerBtn;
    public final Button leftBtn;
    public final Button rightBtn;

    /**
     * The divider is typed as a plain View, so any view type in the layout fits it.
     */
    protected WifiIncludeDialogButtonsBinding(Object bindingComponent, View root, View dividerBtn, Button leftBtn, Button rightBtn) {
        super(bindingComponent, root, 0);
        this.dividerBtn = dividerBtn;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    public static WifiIncludeDialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Looks up the binding registered for wifi_include_dialog_buttons through DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.wifi_include_dialog_buttons, root, attachToRoot);
    }

    public static WifiIncludeDialogButtonsBinding bind(View view) {
        return (WifiIncludeDialogButtonsBinding) bind(null, view, R.layout.wifi_include_dialog_buttons);
    }
}
