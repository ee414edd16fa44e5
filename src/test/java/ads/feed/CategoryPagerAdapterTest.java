/*
 * Robolectric tests for the news page reached from the main activity: its tab strip and ViewPager2
 * pager follow the categories the feed server marks as shown. Each test clears the cached
 * categories and starts from a new activity, so categories are fetched again, and Glide is torn
 * down after each test. The tests open the page through the home entry, wait for each pager page's
 * fragment and its rows, and check that tabs and pages stay in step, that tapping a row opens the
 * detail screen, and that a stopped server shows the error view.
 */
package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.vest.blue13wifi.ui.HomeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.module.news.ads.feed.detail.FeedDetail;
import cn.lfandroidhhj.gmctsalloy.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryPagerAdapterTest {
    private static final String NEWS = "/news/fragment/feed";

    private MainActivity activity;

    /** Glide keeps the first test's context; each test starts it afresh. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        FeedTestServer.start();
        // Clears the cached categories so this test fetches them from the server instead of
        // reusing an earlier test's list.
        FeedRepository.newsCateCache.set(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private NewsPageFragment openNews() {
        // The page fragment is added under its route path as tag, which is how it is looked up
        // here and after back is pressed.
        HomeFragmentTest.tapEntry(activity, NEWS);
        return (NewsPageFragment) activity.getSupportFragmentManager().findFragmentByTag(NEWS);
    }

    private NewsFeedFragment loaded(NewsPageFragment page, int position) throws InterruptedException {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which here equals the position.
        FeedTestServer.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        NewsFeedFragment feed = (NewsFeedFragment) page.getChildFragmentManager().findFragmentByTag("f" + position);
        // A fragment can exist before its feed arrives, so the wait continues until it holds rows.
        FeedTestServer.idleUntil(() -> !feed.rows.isEmpty());
        return feed;
    }

    @Test
    public void theNewsEntryShowsTheShownCategoriesAsTabsInStepWithTheirPages() throws Exception {
        NewsPageFragment page = openNews();
        TabLayout tabs = page.requireView().findViewById(R.id.news_tabs);
        ViewPager2 pager = page.requireView().findViewById(R.id.news_pager);
        // Three tabs, matching the categories the server marks as shown; a hidden one gets no tab.
        FeedTestServer.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("Tech", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        NewsFeedFragment top = loaded(page, 0);
        assertTrue(top.rows.get(2) instanceof AdItem);
        // Tapping the first row, a feed entry, starts the detail activity.
        top.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FeedDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Selecting a tab moves the pager, and the second page's first row belongs to the tech
        // category.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("tech", ((QihuFeed) loaded(page, 1).rows.get(0)).getRaw().getCategory());
        // The link also runs the other way: moving the pager selects the matching tab.
        pager.setCurrentItem(2, false);
        assertEquals(2, tabs.getSelectedTabPosition());

        // Back removes the news page from the activity's fragment manager.
        activity.onBackPressed();
        FeedTestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(NEWS) == null);
    }

    @Test
    public void withTheServerDownThePageSaysSo() throws Exception {
        // Stopping the server before opening the page makes the category fetch fail, so the error
        // view shows and no tabs are added.
        FeedTestServer.stop();
        NewsPageFragment page = openNews();
        FeedTestServer.idleUntil(() -> page.requireView().findViewById(R.id.news_error).getVisibility() == View.VISIBLE);
        assertEquals(0, ((TabLayout) page.requireView().findViewById(R.id.news_tabs)).getTabCount());
    }
}
