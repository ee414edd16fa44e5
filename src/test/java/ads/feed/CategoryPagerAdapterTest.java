package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.base.ui.page.tab.host.PageHosts;

@RunWith(RobolectricTestRunner.class)
public class CategoryPagerAdapterTest {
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
    public void onePagePerShownCategoryAndTabsFollowThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<NewsCate> shown = Arrays.asList(new NewsCate("Top", "rec", "show"), new NewsCate("Video", "video", "hide"),
                new NewsCate("Tech", "tech", "show"), new NewsCate("Sport", "sport", "show"))
                .stream().filter(NewsCate::isShown).collect(Collectors.toList());
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(),
                shown, PageHosts.from(activity), ChannelRegistry.DEFAULT.getSourceConfig(), true);
        assertEquals(3, adapter.getItemCount());
        assertEquals("tech", ((TabTitle) ((NewsFeedFragment) adapter.createFragment(1)).vmFactory.source).tab);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(activity);
        ViewPager2 pager = new ViewPager2(activity);
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 800));
        activity.setContentView(root);
        for (NewsCate category : shown) {
            tabs.addTab(tabs.newTab().setCustomView(TitleViewFactory.instance.createTitleView(activity, category.getName())));
        }
        pager.setAdapter(adapter);
        List<Integer> selected = new ArrayList<>();
        pager.registerOnPageChangeCallback(new TabLayoutPageChangeListener(tabs, selected::add));
        tabs.addOnTabSelectedListener(new ViewPagerTabSelectedListener(pager));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(Integer.valueOf(1), selected.get(selected.size() - 1));
    }
}
