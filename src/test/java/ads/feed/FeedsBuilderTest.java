/*
 * Robolectric test for FeedsBuilder: each combination of the lock-screen flag and the extra SDK
 * options yields a NewsFeedFragment with a different channel view, click listener and view-model
 * source. The plain fragment is then attached to an activity, loaded from the local feed server,
 * laid out, and tapped to check that the detail activity opens with the row's URL.
 */
package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.AppActivity;

import org.junit.Before;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.feed.data.NewsRepository;
import app.base.ui.page.tab.host.PageHosts;
import app.module.news.ads.feed.detail.FeedDetail;
import app.module.news.ads.feed.wrap.FeedOpenerWrapper;
import app.module.news.sdk.baidu.config.BaiduOptions;

@RunWith(RobolectricTestRunner.class)
public class FeedsBuilderTest {
    /** Glide keeps the first test's context; each test starts it afresh. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        FeedTestServer.start();
    }

    @Test
    public void buildsEachGraphAndTheFeedPageOpensTappedItems() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabViewBinder opener = new ActivityFeedOpener(PageHosts.from(activity));
        BaiduOptions baidu = new BaiduOptions("baidu-app");

        // The plain build uses the tab reporter, keeps the opener unchanged and takes its data
        // from the given channel.
        NewsFeedFragment plain = (NewsFeedFragment) new FeedsBuilder(activity, opener).setChannelId("rec").build();
        assertTrue(plain.channelView instanceof TabReporter);
        assertSame(opener, plain.listener);
        assertEquals("rec", ((TabTitle) plain.vmFactory.source).tab);

        // Resets the static flag first so the assertion below proves that the build with
        // showWhenLocked set it.
        AppActivity.canLpShowWhenLocked(false);
        // The lock-screen option changes only the channel view; the listener is still the opener
        // itself.
        NewsFeedFragment locked = (NewsFeedFragment) new FeedsBuilder(activity, opener).setShowWhenLocked(true).build();
        assertTrue(locked.channelView instanceof FeedDataSource);
        assertSame(opener, locked.listener);
        assertTrue(AppActivity.showWhenLocked);

        // The SDK options wrap the opener and switch the data source to NewsRepository.
        NewsFeedFragment withBaidu = (NewsFeedFragment) new FeedsBuilder(activity, opener).setUseBaidu(baidu).build();
        assertTrue(withBaidu.channelView instanceof TabReporter);
        assertTrue(withBaidu.listener instanceof FeedOpenerWrapper);
        assertTrue(withBaidu.vmFactory.source instanceof NewsRepository);

        // Both options together combine their effects, and the options' app id reaches the
        // repository.
        NewsFeedFragment lockedBaidu = (NewsFeedFragment) new FeedsBuilder(activity, opener).setUseBaidu(baidu)
                .setShowWhenLocked(true).build();
        assertTrue(lockedBaidu.channelView instanceof FeedDataSource);
        assertTrue(lockedBaidu.listener instanceof FeedOpenerWrapper);
        assertEquals("baidu-app", ((NewsRepository) lockedBaidu.vmFactory.source).baiduId);

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plain).commitNow();
        // A page loaded through the adapter has 12 rows with an ad at index 2, as in the presenter
        // test.
        FeedTestServer.idleUntil(() -> plain.list.getAdapter().getItemCount() == 12);
        assertTrue(plain.rows.get(2) instanceof AdItem);
        // A RecyclerView creates no view holders until it is measured and laid out, so this makes
        // row 0 available to tap.
        plain.list.measure(0, 0);
        plain.list.layout(0, 0, 480, 4000);
        plain.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetail.class.getName(), started.getComponent().getClassName());
        // The detail screen receives the row's own URL as its extra.
        assertEquals(((QihuFeed) plain.rows.get(0)).getRaw().getUrl(), started.getStringExtra(FeedDetail.EXTRA_URL));
    }
}
