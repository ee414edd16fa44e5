/*
 * Checks that TipWhiteNativeAdRenderer fills the title and logo from AdNativeData and reports its
 * views to the exposure callback only once its parent is attached to the activity. It also checks
 * that a click on the click area reaches the click callback.
 */
package app.ad.ui.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.core.sdk.nativead.data.AdNativeData;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class TipWhiteNativeAdRendererTest {

    @Test
    public void fillsTheAdAndReportsItsClickableViewsOnceAttached() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // One-element arrays let the lambdas store what they receive, because captured locals must
        // be effectively final; the test reads the arrays afterwards.
        List<?>[] reported = new List<?>[1];
        boolean[] clicked = new boolean[1];
        AdNativeData data = new AdNativeData(null, null, "ad title", "", "",
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                views -> {
                    reported[0] = views;
                    return Unit.INSTANCE;
                }, v -> clicked[0] = true);

        View root = new TipWhiteNativeAdRenderer().createView(activity, parent, data);
        // The parent is still detached, so no report has been made.
        assertNull(reported[0]);
        activity.setContentView(parent);

        TextView title = root.findViewById(R.id.ad_title_tv);
        View logo = root.findViewById(R.id.ad_logo_iv);
        assertEquals("ad title", title.getText().toString());
        assertEquals(View.VISIBLE, logo.getVisibility());
        // Only the logo and the title are reported, the logo first.
        assertEquals(Arrays.asList(logo, title), reported[0]);
        root.findViewById(R.id.ad_click_area).performClick();
        // The click callback ran for the click-area tap.
        assertTrue(clicked[0]);
    }
}
