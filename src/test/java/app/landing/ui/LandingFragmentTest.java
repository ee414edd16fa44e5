/*
 * Opens the landing screen the way a user does, from its entry on MainActivity's home page. It
 * then checks how LandingFragment lays out a toolbar title, a header fragment and a news feed
 * fragment. The feed test server runs so that the feed can load rows. The back tests check that
 * one back press finishes the activity, both on a fresh screen and on a recreated one.
 */
package app.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vellafen.vest.blue13wifi.ui.HomeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.feed.FeedTestServer;
import ads.feed.NewsFeedFragment;
import app.landing.ui.header.CleanHeaderFragment;
import app.landing.ui.header.DefaultHeaderFragment;
import app.scenes.landing.ui.home.LandingActivity;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class LandingFragmentTest {
    private ActivityController<LandingActivity> host;

    /** Opens the result screen from its home entry. */
    @Before
    public void setUp() throws Exception {
        // The feed server must be running before any screen asks for rows.
        FeedTestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.tapEntry(main, "/scenes/activity/landing");
        // The home entry must start LandingActivity; that same intent then builds the activity
        // under test, so its extras match a real launch.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());
        host = Robolectric.buildActivity(LandingActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleHeaderAndCardFeedInItsOwnContainersAndOneBackLeaves() throws Exception {
        LandingActivity activity = host.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // LandingFragment is hosted directly in the activity's content view.
        LandingFragment landing = (LandingFragment) fm.findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.landing_scene_title), landing.getBinding().titleLayout.toolbar.getTitle().toString());
        Fragment header = fm.findFragmentById(R.id.header_layout);
        // Either the clean header or the default header is accepted.
        assertTrue(header instanceof CleanHeaderFragment || header instanceof DefaultHeaderFragment);
        // Each child fragment's view must sit in its own container in the landing binding.
        assertEquals(landing.getBinding().headerLayout, header.getView().getParent());
        NewsFeedFragment content = (NewsFeedFragment) fm.findFragmentById(R.id.content_layout);
        assertEquals(landing.getBinding().contentLayout, content.getView().getParent());
        // Waits until the feed has loaded at least one row from the server.
        FeedTestServer.idleUntil(() -> !content.rows.isEmpty());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRestoredScreenLeavesOnBackThroughTheCloseEvent() {
        // Recreating puts the activity through a restore from saved state, and back must still
        // finish it.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        host.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(host.get().isFinishing());
    }
}
