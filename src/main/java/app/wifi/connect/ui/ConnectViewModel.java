/*
 * Drives the connecting dialog for one network. connect builds the row list: the target row first,
 * then each other scanned network whose SSID differs. It tells ConnectStateManager which SSID to
 * follow, asks the repository to connect and, if the request is accepted, starts a main-thread
 * tick that raises progress by 10 every STEP_MS until it reaches 90. startTimeout and the tick
 * share one Handler, so stopConnecting cancels both before it marks the target row and dismisses
 * the dialog; whichever outcome arrives first ends the rest.
 */
package app.wifi.connect.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.widget.dialog.BaseDialogFragment;
import app.core.data.wifi.model.WifiRepository;
import app.wifi.core.connect.state.ConnectState;
import app.wifi.core.connect.state.ConnectStateManager;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.main.model.WifiItem;
import app.wifi.util.toast.ToastUtils;

/**
 * Connects the connecting dialog's network through WifiManager: the network row first, then the
 * other scanned networks; the progress climbs to 90 while waiting and ends at 100 when connected.
 */
public final class ConnectViewModel extends ViewModel {
    /**
     * Delay between progress steps: nine steps of 10 take progress from 0 to 90 in about 4.5
     * seconds.
     */
    private static final long STEP_MS = 500L;

    private final WifiRepository repository;
    private final MutableLiveData<List<WifiItem>> wifiList = new MutableLiveData<>();
    /**
     * Bumped after each status change of the target row, because the row is changed in place and
     * the list value itself stays the same.
     */
    private final MutableLiveData<Integer> updateCount = new MutableLiveData<>(0);
    private final MutableLiveData<Float> progress = new MutableLiveData<>(0f);
    /**
     * Main-looper handler shared by the progress tick and the timeout, so one
     * removeCallbacksAndMessages(null) cancels both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Row of the network being connected; it is null until connect runs, and in that case
     * stopConnecting only dismisses the dialog.
     */
    private WifiItem target;

    public ConnectViewModel(WifiRepository repository) {
        this.repository = repository;
    }

    public LiveData<List<WifiItem>> getWifiList() {
        return wifiList;
    }

    public LiveData<Integer> getUpdateCount() {
        return updateCount;
    }

    public LiveData<Float> getProgress() {
        return progress;
    }

    public void connect(BaseDialogFragment dialog, WifiInfo info, String password) {
        target = new WifiItem(info, "\u6b63\u5728\u8fde\u63a5\u2026");
        List<WifiItem> items = new ArrayList<>();
        items.add(target);
        // Reads the scan list of the shared repository instance, which is null until a list has
        // been posted.
        List<WifiInfo> scanned = WifiRepository.Companion.getInstance().getWifiListData().getValue();
        if (scanned != null) {
            for (WifiInfo other : scanned) {
                // Skips the target's own SSID so that network appears only once, at the top.
                if (!other.getSsid().equals(info.getSsid())) {
                    items.add(new WifiItem(other, ""));
                }
            }
        }
        wifiList.setValue(items);
        // Set before the request so that state events arriving during it are compared against this
        // SSID.
        ConnectStateManager.Companion.getInstance().begin(info.getSsid());
        // A false return means the request was refused: the row is marked failed and no tick
        // starts.
        if (!repository.connect(info, password)) {
            ToastUtils.show("\u8fde\u63a5\u5931\u8d25");
            stopConnecting(dialog, false);
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops rescheduling once progress reaches 90; only onConnected sets 100.
                if (progress.getValue() < 90f) {
                    progress.setValue(progress.getValue() + 10f);
                    handler.postDelayed(this, STEP_MS);
                }
            }
        }, STEP_MS);
    }

    /**
     * Posted on the same handler, so a stopConnecting from success or failure cancels it; if
     * nothing cancels it first, it ends the attempt as failed.
     */
    public void startTimeout(BaseDialogFragment dialog, long timeoutMs) {
        handler.postDelayed(() -> {
            ToastUtils.show("\u8fde\u63a5\u8d85\u65f6");
            stopConnecting(dialog, false);
        }, timeoutMs);
    }

    public void onConnected(BaseDialogFragment dialog, WifiInfo info) {
        progress.setValue(100f);
        // The dialog's result is the CONNECTED ordinal, and it is set before the dialog is
        // dismissed.
        dialog.setResultCode(ConnectState.CONNECTED.ordinal());
        stopConnecting(dialog, true);
        repository.startScan();
    }

    /** Stops waiting and closes the dialog, marking the network row with the outcome. */
    public void stopConnecting(BaseDialogFragment dialog, boolean connected) {
        // Drops every pending tick and timeout first, so none of them fires after the outcome is
        // shown.
        handler.removeCallbacksAndMessages(null);
        if (target != null) {
            target.setStatus(connected ? "\u5df2\u8fde\u63a5" : "\u8fde\u63a5\u5931\u8d25");
            updateCount.setValue(updateCount.getValue() + 1);
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    protected void onCleared() {
        // Drops pending callbacks so none runs after the ViewModel is cleared.
        handler.removeCallbacksAndMessages(null);
    }
}
