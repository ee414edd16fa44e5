/*
 * A bottom-anchored grid menu of actions for one network. FACTORY.create stores the WifiInfo, and
 * onActivityCreated reads it back, binds it into the layout, sets up a four-column grid, wires the
 * cancel button, and fills the grid through loadMenuItems and setMenuItems. The adapter and view
 * model are created lazily on first use. When an item is tapped, it is passed to
 * WifiMenuViewModel.onMenuItemClick, and the dialog closes only if that call returns true.
 */
package app.wifi.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.adapter.BaseItemBinder;
import com.app.module.wifi.R;
import com.app.module.wifi.databinding.WifiDialogMenuBinding;
import com.app.module.wifi.model.WifiMenuItem;
import com.app.module.wifi.ui.binder.WifiMenuItemBinder;
import com.app.module.wifi.ui.viewmodel.WifiMenuViewModel;
import app.core.module.wifi.ui.list.ViewModelFactory;
import app.framework.mvvm.base.data.holder.DataHolder;
import app.welcome.startup.OnceClickKt;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.home.event.WifiMenuEvents;
import app.wifi.util.toast.ToastUtils;
import com.basic.lib.core.dialog.BaseDialog;
import com.basic.lib.core.util.screen.ScreenUtils;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom menu of actions for one WifiInfo, which reaches the dialog through the shared DataHolder
 * under "wifi_info" rather than through fragment arguments.
 */
public final class WifiMenuDialog extends BaseDialog {
    public static final Factory FACTORY = new Factory(null);

    /**
     * Assigned in createBinding; every method that reads it throws an uninitialized-property
     * exception if it is still null.
     */
    public WifiDialogMenuBinding binding;

    /**
     * Built on first access by MenuAdapterProvider. The first access happens in setMenuItems.
     */
    public final Lazy menuAdapter;

    /**
     * Built on first access by ViewModelCreator. That access calls requireActivity, so it must
     * happen only while the dialog is attached.
     */
    public final Lazy viewModel;

    /**
     * Null until onActivityCreated runs, and stays null if no WifiInfo was found under the key.
     */
    public WifiInfo wifiInfo;

    public HashMap cache;

    public WifiMenuDialog() {
        super();
        // The two lazies are only declared here. Nothing is created until the first getValue call,
        // so the constructor never touches the activity.
        viewModel = LazyKt.lazy(new ViewModelCreator());
        menuAdapter = LazyKt.lazy(new MenuAdapterProvider());
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WifiMenuDialog create(WifiInfo wifiInfo) {
            Intrinsics.checkNotNullParameter(wifiInfo, "wifiInfo");
            // The dialog reads the wifi info back from the shared cache in onActivityCreated
            DataHolder.Companion.getInstance().put("wifi_info", wifiInfo);
            return new WifiMenuDialog();
        }

    }

    /**
     * The cancel action is a Function1 so it can be passed to OnceClickKt.onceClick. It reports
     * the cancellation through WifiMenuEvents before dismissing.
     */
    final class MenuCancelClick extends Lambda implements Function1 {
        MenuCancelClick() {
            super(1);
        }

        public final void onCancelClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WifiMenuEvents.INSTANCE.onMenuCancelled();
            WifiMenuDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object v1) {
            // Casts the argument to View and returns Unit, as the Function1 contract requires.
            onCancelClick((View) v1);
            return Unit.INSTANCE;
        }
    }

    final class MenuAdapterProvider extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        MenuAdapterProvider() {
            super(0);
        }

        @Override
        public final MultiTypeAdapter invoke() {
            // Registers WifiMenuItemBinder for WifiMenuItem, so every entry in the grid is
            // rendered by that binder.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            BaseItemBinder itemBinder = new WifiMenuItemBinder();
            itemBinder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<WifiMenuItem>() {
                @Override
                public void onItemClick(View view, int position, WifiMenuItem item) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(item, "t");
                    // The network is read when the tap happens. If it is missing, a toast is shown
                    // and the dialog stays open.
                    WifiInfo wifiInfo = WifiMenuDialog.this.getWifiInfo();
                    if (wifiInfo == null) {
                        ToastUtils.INSTANCE.show("WiFi信息异常");
                        return;
                    }
                    WifiMenuViewModel viewModel = viewModelOf(WifiMenuDialog.this);
                    FragmentActivity activity = WifiMenuDialog.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // dismissAllowingStateLoss does not throw if the activity's state has already
                    // been saved, for example when the action has started another screen.
                    if (viewModel.onMenuItemClick(activity, item, wifiInfo)) {
                        WifiMenuDialog.this.dismissAllowingStateLoss();
                    }
                }
            });
            adapter.register(WifiMenuItem.class, itemBinder);
            return adapter;
        }
    }

    public static final WifiMenuViewModel viewModelOf(WifiMenuDialog dialog) {
        return dialog.getViewModel();
    }

    final class ViewModelCreator extends Lambda<WifiMenuViewModel> implements Function0<WifiMenuViewModel> {
        ViewModelCreator() {
            super(0);
        }

        @Override
        public final WifiMenuViewModel invoke() {
            // The view model is scoped to the activity, so ViewModelProvider returns the same
            // WifiMenuViewModel instance for every fragment using that activity and factory.
            return new ViewModelProvider(WifiMenuDialog.this.requireActivity(), new ViewModelFactory()).get(WifiMenuViewModel.class);
        }
    }

    public final WifiMenuViewModel getViewModel() {
        return (WifiMenuViewModel) this.viewModel.getValue();
    }

    public final MultiTypeAdapter getMenuAdapter() {
        return (MultiTypeAdapter) this.menuAdapter.getValue();
    }

    public final WifiInfo getWifiInfo() {
        return this.wifiInfo;
    }

    /**
     * Attaches the adapter on the first call only. Every call then replaces the whole item list
     * and redraws all rows through notifyDataSetChanged. An empty list leaves the grid empty.
     */
    public final void setMenuItems(List<? extends WifiMenuItem> list) {
        WifiDialogMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = binding.menuRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.menuRecycler");
        if (recyclerView.getAdapter() == null) {
            WifiDialogMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            RecyclerView recyclerView2 = binding2.menuRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.menuRecycler");
            recyclerView2.setAdapter(getMenuAdapter());
        }
        getMenuAdapter().setItems(list);
        getMenuAdapter().notifyDataSetChanged();
    }

    @Override
    public int getDialogGravity() {
        // Together with full screen width and the bottom-to-top animation,
        // this shows the dialog as a bottom sheet.
        return Gravity.BOTTOM;
    }

    /**
     * The base animations are applied first and then replaced by the bottom-to-top style, so this
     * subclass's style is the one that takes effect.
     */
    @Override
    public void applyWindowAnimations(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        super.applyWindowAnimations(window);
        window.setWindowAnimations(R.style.WifiDialogBottom2Top);
    }

    @Override
    public int getDialogWidth() {
        // Uses the full screen width, with no side margin.
        return ScreenUtils.Companion.getScreenWidth();
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WifiDialogMenuBinding binding = WifiDialogMenuBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "WifiDialogMenuBinding.in\u2026flater, container, false)");
        // Only stores the binding. Views are filled later in onActivityCreated, once the WifiInfo
        // has been read.
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            return binding;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The shown event fires before the data check, so it is reported even when the dialog
        // closes straight away.
        WifiMenuEvents.INSTANCE.onMenuShown();
        Object cached = DataHolder.Companion.getInstance().get("wifi_info");
        // Anything stored under the key that is not a WifiInfo, including nothing at all, is
        // treated as null.
        WifiInfo wInfo = (WifiInfo) (!(cached instanceof WifiInfo) ? null : cached);
        this.wifiInfo = wInfo;
        if (wInfo == null) {
            // With no network there is nothing to act on, so the dialog closes and returns before
            // any view is set up.
            dismissAllowingStateLoss();
            return;
        }
        WifiDialogMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.setWifiInfo(wInfo);
        // Four columns. The connected list of seven items fills rows of 4 and 3, and the four-item
        // list fills a single row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        WifiDialogMenuBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = binding2.menuRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.menuRecycler");
        recyclerView.setLayoutManager(manager);
        WifiDialogMenuBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Button cancelButton = binding3.menuCancelTv;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "mBinding.menuCancelTv");
        OnceClickKt.onceClick(cancelButton, new MenuCancelClick());
        // Runs last, after the layout manager is set, so the recycler can lay out the items as
        // soon as the adapter gets them.
        loadMenuItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Chooses the items from the connection state. A connected network gets seven entries, and
     * anything else, including a null wifiInfo, gets four. Each branch sets lastItem, which is
     * appended after the branch.
     */
    public final void loadMenuItems() {
        List list = new ArrayList<>();
        WifiInfo wifiInfo = this.wifiInfo;
        WifiMenuItem lastItem;
        if (wifiInfo != null && wifiInfo.isConnected()) {
            list.add(new WifiMenuItem(1000, 0L, false, 6, null));
            list.add(new WifiMenuItem(1002, 0L, false, 6, null));
            list.add(new WifiMenuItem(1003, 0L, false, 6, null));
            list.add(new WifiMenuItem(1004, 0L, false, 6, null));
            list.add(new WifiMenuItem(1005, 0L, false, 6, null));
            list.add(new WifiMenuItem(1006, 0L, false, 6, null));
            lastItem = new WifiMenuItem(1007, 0L, false, 6, null);
        } else {
            list.add(new WifiMenuItem(1008, 0L, false, 6, null));
            list.add(new WifiMenuItem(1002, 0L, false, 6, null));
            list.add(new WifiMenuItem(1005, 0L, false, 6, null));
            lastItem = new WifiMenuItem(1006, 0L, false, 6, null);
        }
        list.add(lastItem);
        setMenuItems(list);
    }

}
