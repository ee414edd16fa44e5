/*
 * Turns a layout id into a binding instance through a static table of factories. getDataBinder
 * looks up the id and calls its factory with the component and the root view; an id that is not
 * registered gives null. The multi-view form binds only the first view. Tag lookup and BR-name
 * conversion are not supported and return 0 and null.
 */
package cn.lfandroidhhj.gmctsalloy;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scenes.landing.databinding.CleanHeaderBindingImpl;
import app.scenes.landing.databinding.DefaultHeaderBindingImpl;
import app.scenes.landing.databinding.LandingBindingImpl;
import app.scenes.landing.databinding.SpeedHeaderBindingImpl;
import app.scenes.landing.databinding.TitleLayoutBindingImpl;

/**
 * Maps each layout of the app to its binding. The bindings are written by hand in the generated
 * style (abstract binding + Impl); each registers here under its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Matches the (component, root) constructor shape of the binding Impls, so references to those
     * constructors fill the table.
     */
    interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout resource id, with ids from several modules' R classes sharing one table; a
     * layout missing here gets no binding.
     */
    private static final SparseArray<BindingFactory> BINDINGS = new SparseArray<>();

    static {
        // Filled once when the class loads; put replaces an existing entry, so a duplicate id
        // keeps only the last factory.
        BINDINGS.put(R.layout.ad_render_full_native, app.ad.ui.databinding.AdRenderFullNativeBindingImpl::new);
        BINDINGS.put(R.layout.ad_render_news_native, app.ad.ui.databinding.AdRenderNewsNativeBindingImpl::new);
        BINDINGS.put(app.core.module.wifi.R.layout.wifi_fragment_wifi_list, app.core.module.wifi.databinding.WifiFragmentWifiListBindingImpl::new);
        BINDINGS.put(app.core.module.wifi.R.layout.wifi_fragment_wifi_detail, app.core.module.wifi.databinding.WifiFragmentWifiDetailBindingImpl::new);
        BINDINGS.put(app.core.module.wifi.R.layout.wifi_include_toolbar, app.core.module.wifi.databinding.WifiIncludeToolbarBindingImpl::new);
        BINDINGS.put(com.app.module.wifi.R.layout.wifi_dialog_common, com.app.module.wifi.databinding.WifiDialogCommonBindingImpl::new);
        BINDINGS.put(com.app.module.wifi.R.layout.wifi_include_dialog_buttons, com.app.module.wifi.databinding.WifiIncludeDialogButtonsBindingImpl::new);
        BINDINGS.put(com.app.module.wifi.R.layout.wifi_dialog_menu, com.app.module.wifi.databinding.WifiDialogMenuBindingImpl::new);
        // The connecting dialog's layout id comes from the module's R class, while its binding
        // lives in the app.wifi package.
        BINDINGS.put(com.app.module.wifi.R.layout.wifi_dialog_connecting, app.wifi.feature.main.databinding.WifiDialogConnectingBindingImpl::new);
        BINDINGS.put(R.layout.scenes_fragment_landing, LandingBindingImpl::new);
        BINDINGS.put(R.layout.scenes_layout_title, TitleLayoutBindingImpl::new);
        BINDINGS.put(R.layout.scenes_fragment_landing_header_clean, CleanHeaderBindingImpl::new);
        BINDINGS.put(R.layout.scenes_fragment_landing_header_default, DefaultHeaderBindingImpl::new);
        BINDINGS.put(R.layout.scenes_fragment_landing_header_speed, SpeedHeaderBindingImpl::new);
        BINDINGS.put(R.layout.wifi_fragment_home, app.ui.databinding.items.RecyclerListBindingImpl::new);
        BINDINGS.put(R.layout.ad_render_tip_white_native, app.ad.ui.databinding.AdRenderTipWhiteNativeBindingImpl::new);
        // A lambda instead of a constructor reference, because this binding takes a
        // BindingComponent: the component passed in must implement it, or the cast throws
        // ClassCastException.
        BINDINGS.put(R.layout.menu_item, (c, v) -> new app.ui.databinding.items.MenuItemBinding((binding.support.BindingComponent) c, v));
        BINDINGS.put(R.layout.constraint_item, app.ui.databinding.items.ConstraintItemBindingImpl::new);
        BINDINGS.put(R.layout.linear_item, app.ui.databinding.items.LinearItemBindingImpl::new);
        BINDINGS.put(R.layout.text_button_item, app.ui.databinding.items.TextButtonItemBindingImpl::new);
        BINDINGS.put(R.layout.magic_fragment_main, lib.app.core.magic.databinding.MagicFragmentMainBindingImpl::new);
        BINDINGS.put(R.layout.magic_include_toolbar, lib.app.core.magic.databinding.MagicIncludeToolbarBindingImpl::new);
        BINDINGS.put(R.layout.change_bg_fragment_gallery, com.mc.cpyr.molule_change_background.databinding.ChangeBgFragmentGalleryBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingFactory factory = BINDINGS.get(layoutId);
        // A null result tells the data-binding library that this layout has no binding.
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null, and views after the first are not consulted.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag-based lookup is not used, so every tag maps to 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
