/*
 * Tests the per-network menu dialog: which rows it lists for a network's flags, and what each row
 * or cancel does. The rows forget the saved configuration, open the password dialog, open the
 * detail page, or close. show() creates the menu through its factory on a shared activity and
 * idles 50 ms so the RecyclerView has laid out its rows. Rows are then tapped by child index, so
 * the indices depend on the row order of the seven-row case. Each click is also checked as the
 * second entry logged under the Analytics tag.
 */
package app.wifi.dialog;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;

import android.net.wifi.WifiConfiguration;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.core.module.wifi.databinding.WifiFragmentWifiDetailBinding;
import app.wifi.data.model.wifi.WifiInfo;
import com.vellafen.module.wifi.ui.wifiList.WifiDetailFragment;
import com.app.module.wifi.R;

@RunWith(RobolectricTestRunner.class)
public class WifiMenuDialogTest {
    private FragmentActivity activity;

    private WifiMenuDialog show(WifiInfo info) {
        // Reuses an activity a test has already set up, because the forget test must add a network
        // before the menu is shown.
        activity = activity == null ? host() : activity;
        WifiMenuDialog dialog = WifiMenuDialog.FACTORY.create(info);
        dialog.show(activity.getSupportFragmentManager(), "menu");
        idle(50);
        return dialog;
    }

    /**
     * Reads only the children the RecyclerView has attached, which are the rows it has laid out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheItemsOfANotConnectedNetwork() {
        WifiMenuDialog dialog = show(new WifiInfo("Cafe", -70, WifiInfo.SECURITY_SECURED, false, true));
        RecyclerView list = dialog.requireView().findViewById(R.id.menu_recycler);
        // With the fourth WifiInfo argument false the menu has four rows; with both flags true, as
        // below, it has seven.
        assertEquals("[\u8fde\u63a5WiFi, \u4e3e\u62a5\u9493\u9c7c, \u7f51\u7edc\u8be6\u60c5, \u4fee\u6539\u5bc6\u7801]", names(list).toString());
        assertEquals("Cafe", ((TextView) dialog.requireView().findViewById(R.id.menu_title_tv)).getText().toString());
    }

    @Test
    public void forgetRemovesTheSavedNetwork() {
        activity = host();
        WifiConfiguration config = new WifiConfiguration();
        // A WifiConfiguration holds its SSID wrapped in double quotes.
        config.SSID = "\"Home\"";
        wifi().addNetwork(config);
        WifiMenuDialog dialog = show(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, true, true));
        ((RecyclerView) dialog.requireView().findViewById(R.id.menu_recycler)).getChildAt(6).performClick();
        idle(0);
        // Row 6, the last of seven, removed the saved network and closed the menu.
        assertTrue(wifi().getConfiguredNetworks().isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
        assertEquals("wifi_menu_forget_click {}", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void changePasswordAsksForIt() {
        WifiMenuDialog dialog = show(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, true, true));
        RecyclerView list = dialog.requireView().findViewById(R.id.menu_recycler);
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 5 closes the menu and opens the password dialog in its place.
        list.getChildAt(5).performClick();
        idle(0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("InputPasswordDialog"));
        assertEquals("wifi_menu_change_password_click {}", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void detailOpensTheDetailPageOfTheNetwork() {
        WifiMenuDialog dialog = show(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, true, true));
        ((RecyclerView) dialog.requireView().findViewById(R.id.menu_recycler)).getChildAt(4).performClick();
        // Row 4 adds the detail fragment, tagged with its route path and filled from the WifiInfo:
        // the name, the -40 level shown in dBm, the security and the state.
        idle(0);
        WifiFragmentWifiDetailBinding detail = ((WifiDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("/wi/fragment/detail")).getMBinding();
        assertEquals("Home", detail.wifiDetailNameTv.getText().toString());
        assertEquals("\u4fe1\u53f7\u5f3a\u5ea6\uff1a-40 dBm", detail.wifiDetailSignalTv.getText().toString());
        assertEquals("\u5b89\u5168\u6027\uff1a\u52a0\u5bc6", detail.wifiDetailSecurityTv.getText().toString());
        assertEquals("\u72b6\u6001\uff1a\u5df2\u8fde\u63a5\uff0c\u5df2\u4fdd\u5b58", detail.wifiDetailStateTv.getText().toString());
        assertEquals("wifi_menu_detail_click {}", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void cancelCloses() {
        WifiMenuDialog dialog = show(new WifiInfo("Home", -40, WifiInfo.SECURITY_SECURED, true, true));
        // Cancel only closes the menu, and it logs its own event.
        dialog.requireView().findViewById(R.id.menu_cancel_tv).performClick();
        idle(0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
        assertEquals("wifi_menu_cancel {}", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }
}
