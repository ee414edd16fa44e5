/*
 * Drives the network-connecting dialog under Robolectric through each of its outcomes: a
 * wifi-connected broadcast, an authentication error, a timeout and a missing network. Each test
 * begins in connect(), which hosts an activity with two networks, scans, shows the dialog for Home
 * with the password secret and collects every emitted result code in results. open() then tells
 * whether the dialog is still attached under its tag. The results are read as ConnectState
 * ordinals, or as -1 for the timeout.
 */
package app.wifi.connect.ui;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.framework.mvvm.base.data.holder.DataHolder;
import app.wifi.core.connect.state.ConnectState;
import app.wifi.data.model.wifi.WifiInfo;
import com.app.module.wifi.R;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectDialogTest {
    /**
     * Holds the codes the showForResult stream emits, in order. Each test expects exactly one, so
     * toString gives a single bracketed value such as [-1].
     */
    private final List<Integer> results = new ArrayList<>();
    private FragmentActivity activity;
    private WifiConnectDialog dialog;

    @Before
    public void connect() {
        // The two networks handed to host are the ones the dialog's list later shows, which is why
        // the first test expects a count of 2.
        activity = host(result("Home", "[WPA2-PSK-CCMP][ESS]", -40), result("Cafe", "[ESS]", -70));
        app.core.data.wifi.model.WifiRepository.Companion.getInstance().startScan();
        dialog = WifiConnectDialog.COMPANION.newInstance(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, false, false), "secret");
        dialog.showForResult(activity.getSupportFragmentManager(), "ConnectingDialog").subscribe(results::add);
        // Advances one second so the dialog is laid out and has started; the timeout test counts
        // on this second.
        idle(1000);
    }

    private boolean open() {
        return activity.getSupportFragmentManager().findFragmentByTag("ConnectingDialog") != null;
    }

    @Test
    public void connectsWithThePasswordShowingProgressAndNetworks() {
        // The password is stored wrapped in double quotes, the form WifiConfiguration uses for a
        // WPA passphrase.
        assertEquals("\"secret\"", wifi().getConfiguredNetworks().get(0).preSharedKey);
        assertTrue(((ProgressBar) dialog.requireView().findViewById(R.id.connecting_progress)).getProgress() > 0);
        assertEquals(2, ((RecyclerView) dialog.requireView().findViewById(R.id.connecting_recycler)).getAdapter().getItemCount());

        connectedTo("Home");
        Intent up = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connected broadcast closes the dialog and emits CONNECTED exactly once.
        broadcast(up);
        assertFalse(open());
        assertEquals("[" + ConnectState.CONNECTED.ordinal() + "]", results.toString());
    }

    @Test
    public void wrongPasswordFailsAndForgetsIt() {
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertEquals("\u9a8c\u8bc1\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        assertFalse(open());
        assertEquals("[" + ConnectState.ERROR_AUTHENTICATING.ordinal() + "]", results.toString());
        assertTrue(wifi().getConfiguredNetworks().isEmpty());
    }

    @Test
    public void givesUpAfter30Seconds() {
        // With the second spent in connect(), 29 seconds have now passed and the dialog is still
        // open. Two more make 31, by which time it has closed with -1, so the limit lies between
        // the two.
        idle(28000);
        assertTrue(open());
        idle(2000);
        assertFalse(open());
        assertEquals("[-1]", results.toString());
    }

    @Test
    public void missingNetworkClosesWithoutCrashing() {
        // With null stored under wifi_info, a dialog built without newInstance shows an error
        // toast and removes itself.
        DataHolder.Companion.getInstance().put("wifi_info", null);
        new WifiConnectDialog().show(activity.getSupportFragmentManager(), "Empty");
        idle(0);
        assertEquals("WiFi\u4fe1\u606f\u5f02\u5e38", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Empty"));
        // A supplicant error broadcast arriving after the dialog is gone must not throw; the test
        // passes simply by completing.
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
    }
}
