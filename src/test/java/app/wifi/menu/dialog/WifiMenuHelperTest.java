/*
 * Checks the choice WifiMenuHelper.connect makes on a tap. No network gives a toast and false, a
 * connected and saved network opens the menu, and an open network connects at once. A secured,
 * unsaved network asks for a password and then connects with it. All four cases run in one test on
 * a shared activity, each looked up in the fragment manager by tag.
 */
package app.wifi.menu.dialog;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.wifi.data.model.wifi.WifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiMenuHelperTest {
    private FragmentActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() {
        activity = host();
        fm = activity.getSupportFragmentManager();
    }

    /**
     * Idles after the call so any dialog it shows is attached before the test looks it up.
     */
    private boolean connect(WifiInfo info) {
        boolean shown = WifiMenuHelper.INSTANCE.connect(activity, info);
        idle(0);
        return shown;
    }

    @Test
    public void tapPicksMenuConnectingOrPassword() {
        assertFalse(connect(null));
        assertEquals("wifi\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());

        assertTrue(connect(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, true, true)));
        assertNotNull(fm.findFragmentByTag("WifiMenuDialogFragment"));
        assertEquals("wifi_connected_click {}", ShadowLog.getLogsForTag("Analytics").get(0).msg);

        assertTrue(connect(new WifiInfo("Cafe", -70, WifiInfo.SECURITY_OPEN, false, false)));
        assertNotNull(fm.findFragmentByTag("ConnectingDialog"));
        ((DialogFragment) fm.findFragmentByTag("ConnectingDialog")).dismiss();
        idle(0);

        assertTrue(connect(new WifiInfo("Office", -50, WifiInfo.SECURITY_SECURED, false, false)));
        assertNull(fm.findFragmentByTag("ConnectingDialog"));
        AlertDialog password = (AlertDialog) ((DialogFragment) fm.findFragmentByTag("InputPasswordDialog")).getDialog();
        ((EditText) password.findViewById(android.R.id.edit)).setText("secret");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(fm.findFragmentByTag("ConnectingDialog"));
        // The confirmed password was saved quoted on a new configuration for Office.
        WifiConfiguration saved = wifi().getConfiguredNetworks().stream()
                .filter(c -> c.SSID.equals("\"Office\"")).findFirst().get();
        assertEquals("\"secret\"", saved.preSharedKey);
    }
}
