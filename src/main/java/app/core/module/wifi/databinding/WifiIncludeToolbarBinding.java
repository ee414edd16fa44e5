/*
 * Typed access to the shared toolbar layout: the Toolbar and the FrameLayout that holds it. Both
 * screen bindings wrap their included toolbar in one of these. It can also be inflated alone.
 */
package app.core.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.core.module.wifi.R;

/**
 * Binding of wifi_include_toolbar: a toolbar in a container (the root).
 */
public abstract class WifiIncludeToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * This is the layout's root view itself, not a child found by id.
     */
    public final FrameLayout toolbarContainer;

    protected WifiIncludeToolbarBinding(Object bindingComponent, View root, Toolbar toolbar, FrameLayout toolbarContainer) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    public static WifiIncludeToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_include_toolbar, root, attachToRoot);
    }

    /**
     * The view must be the root of wifi_include_toolbar; a null component means the default one is
     * used.
     */
    public static WifiIncludeToolbarBinding bind(View view) {
        return (WifiIncludeToolbarBinding) bind(null, view, R.layout.wifi_include_toolbar);
    }
}
