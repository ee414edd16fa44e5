/*
 * Drives MainActivity to its second bottom tab and checks the guides shown over the video page in
 * turn. startOnVideoTab builds a new activity on each call, so successive calls act as fresh
 * launches that share one MMKV store. It returns the mask found as the second child of the content
 * frame. MMKV values written before a launch decide whether a guide shows, and GuideStore keeps
 * the times of guides already shown.
 */
package quavilor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.router.module.report.ReportTracker;
import app.guide.data.GuideStore;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    /**
     * The test writes keys into this store before each launch.
     */
    private final MMKV kv = MMKV.defaultMMKV();
    private MainActivity activity;
    private ViewGroup content;

    /** Starts the app, taps 视频 and returns the guide's mask over the page, null when none. */
    private ViewGroup startOnVideoTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.main_nav);
        assertEquals("视频", nav.getMenu().getItem(1).getTitle());
        // Selects item id 1, then idles so the fragment switch completes.
        nav.setSelectedItemId(1);
        shadowOf(Looper.getMainLooper()).idle();
        content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(1) : null;
    }

    @Test
    public void videoTabShowsTheContentPageWithTheTargetGuideThenTheFontGuideOnce() {
        kv.encode(ReportTracker.KEY, "3");
        // With this key set to true, no mask appears and the container shows only the content
        // page.
        kv.encode("quavilor:guide:disabled", true);
        assertEquals(null, startOnVideoTab());
        ViewGroup container = activity.findViewById(R.id.quavilor_video_container);
        assertEquals("video", ((TextView) container.getChildAt(0)).getText()); // the content SDK's page

        // Setting the key to false lets the next launch show the target guide.
        kv.encode("quavilor:guide:disabled", false);
        ViewGroup mask = startOnVideoTab();
        assertEquals(2, mask.getChildCount()); // the target guide, with its refuse button
        View button = activity.findViewById(R.id.quavilor_text_size);
        int[] at = new int[2];
        int[] origin = new int[2];
        button.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        // Center of the text-size button in the content frame's coordinates: its window position
        // minus the frame's, plus half its size. The mask sits in that frame.
        float x = at[0] - origin[0] + button.getWidth() / 2f;
        float y = at[1] - origin[1] + button.getHeight() / 2f;
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tap removes the mask, opens display settings and records the first guide time.
        assertEquals(1, content.getChildCount());
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(GuideStore.Companion.getInstance().getFirstGuideTime() > 0);

        // The next launch shows the font guide alone and records its time, and the launch after
        // that shows no guide.
        assertEquals(1, startOnVideoTab().getChildCount()); // the font guide
        assertTrue(GuideStore.Companion.getInstance().getFontGuideTime() > 0);
        assertEquals(null, startOnVideoTab());
    }
}
