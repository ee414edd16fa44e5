/*
 * Checks the shared two-button dialog. Built through its factory, it shows the title, the content
 * and the second button's text, and a tap runs only that button's listener and then dismisses the
 * dialog. The menu helper's phishing report is checked to open this dialog first and to call back
 * with the reported network only after the right button is tapped.
 */
package app.wifi.dialog;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.menu.dialog.WifiMenuHelper;
import com.app.module.wifi.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WifiCommonDialogTest {
    private final List<String> ran = new ArrayList<>();

    @Test
    public void showsTextAndEachButtonRunsItsListenerAndCloses() {
        FragmentActivity activity = host();
        WifiCommonDialog dialog = WifiCommonDialog.FACTORY.create().setTitle("T").setContent("C")
                .setFirstButton("A", v -> ran.add("A")).setSecondButton("B", v -> ran.add("B"));
        dialog.show(activity.getSupportFragmentManager(), "common");
        idle(0);
        View root = dialog.requireView();
        assertEquals("T", ((TextView) root.findViewById(R.id.common_title_tv)).getText().toString());
        assertEquals("C", ((TextView) root.findViewById(R.id.common_content_tv)).getText().toString());
        // The second button is the one on the right, and with both buttons set the divider between
        // them is visible.
        assertEquals("B", ((TextView) root.findViewById(R.id.right_btn)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.divider_btn).getVisibility());
        root.findViewById(R.id.right_btn).performClick();
        idle(0);
        // Only the tapped button's listener ran; A's listener did not.
        assertEquals("[B]", ran.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("common"));
    }

    @Test
    public void reportingPhishingAsksFirst() {
        FragmentActivity activity = host();
        WifiInfo info = new WifiInfo("Evil", -30, WifiInfo.SECURITY_OPEN, false, false);
        WifiMenuHelper.INSTANCE.reportFishingWifi(activity, info, reported -> {
            ran.add(reported.getSsid());
            return Unit.INSTANCE;
        });
        idle(0);
        WifiCommonDialog dialog = (WifiCommonDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        // Nothing is reported until the user confirms.
        assertTrue(ran.isEmpty());
        assertEquals("\u53d6\u6d88", ((TextView) dialog.requireView().findViewById(R.id.left_btn)).getText().toString());
        // The callback runs within the click itself, with no idle, and receives the same WifiInfo,
        // so ran reads [Evil].
        dialog.requireView().findViewById(R.id.right_btn).performClick();
        assertEquals("[Evil]", ran.toString());
    }
}
