/*
 * Runs a modal dialog that connects to one Wi-Fi network and shows its progress.
 * Companion.newInstance puts the network and password in the shared DataHolder, and onCreateView
 * reads them back into the bound state. onActivityCreated then starts the connection through
 * ConnectViewModel and observes that model's list, update count and progress, along with the
 * global ConnectStateManager events. Every access to mBinding needs onCreateView to have run
 * first. ConnectViewModel is scoped to this dialog, and WifiViewModel is scoped to the host
 * activity.
 */
package app.wifi.connect.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.framework.mvvm.base.data.holder.DataHolder;
import app.framework.mvvm.base.dialog.BaseDialogFragment;
import app.wifi.util.toast.ToastUtils;
import app.wifi.core.connect.state.ConnectState;
import app.wifi.core.connect.state.ConnectStateEvent;
import app.wifi.core.connect.state.ConnectStateManager;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.main.databinding.WifiDialogConnectingBinding;
import app.wifi.feature.main.model.WifiInfoState;
import app.wifi.feature.main.model.WifiItem;
import app.wifi.feature.main.ui.home.WifiViewModel;
import app.core.module.wifi.ui.list.ViewModelFactory;
import app.wifi.feature.home.log.LogUtils;

public final class WifiConnectDialog extends BaseDialogFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set once in onCreateView; every reader throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public WifiDialogConnectingBinding mBinding;
    /**
     * Cleared by clearViewIdCache when the view is destroyed; a null value is tolerated there.
     */
    public HashMap viewIdCache;
    /**
     * Both view models are made on first use through the inner lazy classes, not when the dialog
     * is constructed.
     */
    public final Lazy wifiViewModel = LazyKt.lazy(new WifiViewModelLazy());
    public final Lazy connectingViewModel = LazyKt.lazy(new ConnectingViewModelLazy());
    /**
     * One adapter per dialog, made the first time getAdapter is called.
     */
    public final Lazy adapter = LazyKt.lazy(ConnectAdapterInitializer.INSTANCE);
    public WifiInfoState mWifiInfoObservableField = new WifiInfoState(null, 1, null);
    /**
     * Stays empty until onCreateView replaces it with the stored password.
     */
    public String password = "";

    @Override
    public ViewDataBinding onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataHolder.Companion holderCompanion = DataHolder.Companion;
        // If the stored value is missing or is not a WifiInfo, it becomes null, and
        // startConnecting then closes the dialog.
        Object value = holderCompanion.getInstance().get("wifi_info");
        if (!(value instanceof WifiInfo)) {
            value = null;
        }
        WifiInfo wifiInfo = (WifiInfo) value;
        mWifiInfoObservableField.getWifiInfoField().set(wifiInfo);
        // If the password is missing or not a String, it becomes "", so the field is never null.
        Object passwordValue = holderCompanion.getInstance().get("password");
        if (!(passwordValue instanceof String)) {
            passwordValue = null;
        }
        String storedPassword = (String) passwordValue;
        if (storedPassword == null) {
            storedPassword = "";
        }
        password = storedPassword;
        // Inflated without attaching to container; the view is returned as the binding.
        WifiDialogConnectingBinding binding = WifiDialogConnectingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "WifiDialogConnectingBind\u2026flater, container, false)");
        this.mBinding = binding;
        // inflate has just returned a checked value, so this branch only satisfies the nullable
        // field type.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Binds the observable state so the layout reads the WifiInfo set above.
        binding.setState(mWifiInfoObservableField);
        WifiDialogConnectingBinding wifiDialogConnectingBinding = this.mBinding;
        if (wifiDialogConnectingBinding != null) {
            return wifiDialogConnectingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final ConnectViewModel getConnectingViewModel() {
        return (ConnectViewModel) this.connectingViewModel.getValue();
    }

    public final WifiViewModel getWifiViewModel() {
        return (WifiViewModel) this.wifiViewModel.getValue();
    }

    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter) this.adapter.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // This must run before the null check below, because startConnecting shows the toast and
        // dismisses when there is no WifiInfo.
        startConnecting();
        // With no network the dialog is already closing: nothing is observed.
        if (mWifiInfoObservableField.getWifiInfoField().get() == null) {
            return;
        }
        // The observers are registered before the layout manager is set. This works because
        // showWifiList attaches the adapter only when the first list arrives.
        observeViewModels();
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so no entries outlive the destroyed view.
        clearViewIdCache();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        WifiDialogConnectingBinding wifiDialogConnectingBinding = this.mBinding;
        if (wifiDialogConnectingBinding != null) {
            wifiDialogConnectingBinding.connectingRecycler.setLayoutManager(linearLayoutManager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final void startConnecting() {
        // This is null when DataHolder had no WifiInfo under "wifi_info".
        WifiInfo wifiInfo = (WifiInfo) mWifiInfoObservableField.getWifiInfoField().get();
        if (wifiInfo == null) {
            ToastUtils.show("WiFi信息异常");
            // dismissAllowingStateLoss lets the dialog close even if the fragment state has
            // already been saved.
            dismissAllowingStateLoss();
            return;
        }
        // Starts the connection, then calls startTimeout with 30000, both with this dialog as the
        // owner argument.
        getConnectingViewModel().connect(this, wifiInfo, password);
        getConnectingViewModel().startTimeout(this, 30000L);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only taps outside the dialog are disabled here; the dialog's cancelable setting is left
        // as it is.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    final class ConnectingViewModelLazy extends Lambda<ConnectViewModel> implements Function0<ConnectViewModel> {
        public ConnectingViewModelLazy() {
            super(0);
        }

        @Override
        public final ConnectViewModel invoke() {
            // Scoped to this dialog fragment, so each dialog gets its own ConnectViewModel from
            // ConnectViewModelFactory.
            return new ViewModelProvider(WifiConnectDialog.this, new ConnectViewModelFactory()).get(ConnectViewModel.class);
        }
    }

    final class WifiViewModelLazy extends Lambda<WifiViewModel> implements Function0<WifiViewModel> {
        public WifiViewModelLazy() {
            super(0);
        }

        @Override
        public final WifiViewModel invoke() {
            // Scoped to the host activity, so this returns the same WifiViewModel that other
            // owners get from that activity with this factory.
            return new ViewModelProvider(WifiConnectDialog.this.requireActivity(), new ViewModelFactory()).get(WifiViewModel.class);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both values overwrite earlier entries under the same keys, so if two dialogs are made
         * before either creates its view, both read the values from the later call.
         */
        public final WifiConnectDialog newInstance(WifiInfo wifiInfo, String password) {
            Intrinsics.checkNotNullParameter(wifiInfo, "wifiInfo");
            Intrinsics.checkNotNullParameter(password, "password");
            DataHolder store = DataHolder.Companion.getInstance();
            store.put("wifi_info", wifiInfo);
            store.put("password", password);
            return new WifiConnectDialog();
        }
    }

    public final void observeViewModels() {
        // Each new list replaces the adapter's items through showWifiList.
        getConnectingViewModel().getWifiList().observe(this, new Observer<List<WifiItem>>() {
            @Override
            public final void onChanged(List<WifiItem> it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                WifiConnectDialog.this.showWifiList(it);
            }
        });
        // The count itself is ignored; any change only redraws the current items.
        getConnectingViewModel().getUpdateCount().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                WifiConnectDialog.this.getAdapter().notifyDataSetChanged();
            }
        });
        // Progress is cut to an int before it reaches the bar, for example 42.9f becomes 42.
        getConnectingViewModel().getProgress().observe(this, new Observer<Float>() {
            @Override
            public final void onChanged(Float f) {
                WifiDialogConnectingBinding binding;
                binding = WifiConnectDialog.this.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ProgressBar progressBar = binding.connectingProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.connectingProgress");
                progressBar.setProgress((int) f.floatValue());
            }
        });
        ConnectStateManager.Companion.getInstance().getConnectState().observe(true, this, new Observer<ConnectStateEvent>() {
            @Override
            public final void onChanged(ConnectStateEvent event) {
                // Events that are not valid are dropped before they are logged or handled.
                if (!event.isValid()) {
                    return;
                }
                LogUtils.INSTANCE.d("ConnectingDialog", "initObserver: state:" + event);
                ConnectState state = event.getState();
                switch (state) {
                    // The non-null assertion holds because observers are registered only after
                    // onActivityCreated has found a WifiInfo.
                    case CONNECTED: {
                        ConnectViewModel viewModel = WifiConnectDialog.this.getConnectingViewModel();
                        Object info = WifiConnectDialog.this.mWifiInfoObservableField.getWifiInfoField().get();
                        Intrinsics.checkNotNull(info);
                        Intrinsics.checkNotNullExpressionValue(info, "mWifiInfoObservableField.wifiInfoField.get()!!");
                        viewModel.onConnected(WifiConnectDialog.this, (WifiInfo) info);
                        break;
                    }
                    // On an authentication failure, shows a toast and stores the state's ordinal
                    // as the result code. It then reports the network to WifiViewModel and stops
                    // connecting with false.
                    case ERROR_AUTHENTICATING: {
                        ToastUtils.show("验证失败");
                        WifiConnectDialog.this.setResultCode(event.getState().ordinal());
                        WifiViewModel wifiViewModel = WifiConnectDialog.this.getWifiViewModel();
                        Object info = WifiConnectDialog.this.mWifiInfoObservableField.getWifiInfoField().get();
                        Intrinsics.checkNotNull(info);
                        Intrinsics.checkNotNullExpressionValue(info, "mWifiInfoObservableField.wifiInfoField.get()!!");
                        wifiViewModel.onAuthenticationFailed((WifiInfo) info);
                        WifiConnectDialog.this.getConnectingViewModel().stopConnecting(WifiConnectDialog.this, false);
                        break;
                    }
                    // Every other state is ignored in this dialog.
                    default:
                        break;
                }
            }
        });
    }

    public final void showWifiList(List<WifiItem> list) {
        WifiDialogConnectingBinding wifiDialogConnectingBinding = this.mBinding;
        if (wifiDialogConnectingBinding != null) {
            RecyclerView recyclerView = wifiDialogConnectingBinding.connectingRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.connectingRecycler");
            // The adapter is attached the first time a list arrives; later calls reuse it.
            if (recyclerView.getAdapter() == null) {
                WifiDialogConnectingBinding wifiDialogConnectingBinding2 = this.mBinding;
                if (wifiDialogConnectingBinding2 != null) {
                    RecyclerView recyclerView2 = wifiDialogConnectingBinding2.connectingRecycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.connectingRecycler");
                    recyclerView2.setAdapter(getAdapter());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // The whole list is replaced and fully redrawn, with no item-level diff.
            getAdapter().setItems(list);
            getAdapter().notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void clearViewIdCache() {
        // The map may still be null; in that case nothing is cleared.
        HashMap hashMap = this.viewIdCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
