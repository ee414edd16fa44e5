/*
 * Backs a ViewPager2 with one fragment per news category. FeedPageBuilder builds each page on
 * demand from the category's channel and the shared context, source config and ad flag. The page
 * count follows the list's current size.
 */
package ads.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import ads.source.SourceConfig;
import app.base.ui.ActivityProvider;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final List<NewsCate> categories;
    public final ActivityProvider activityProvider;
    public final SourceConfig config;
    public final boolean showAds;

    public CategoryPagerAdapter(
            FragmentManager fragmentManager,
            Lifecycle lifecycle,
            List<NewsCate> cates,
            ActivityProvider activityProvider,
            SourceConfig cfg,
            boolean showAds
    ) {
        super(fragmentManager, lifecycle);
        // The caller's list is kept, not copied, so changing that list changes the count
        // getItemCount reports.
        categories = cates;
        this.activityProvider = activityProvider;
        config = cfg;
        this.showAds = showAds;
    }

    public final List<NewsCate> getCategories() {
        return this.categories;
    }


    @Override
    public int getItemCount() {
        return this.categories.size();
    }


    @Override
    public Fragment createFragment(int position) {
        // Throws IndexOutOfBoundsException if position lies outside the category list.
        String channel = this.categories.get(position).getChannel();
        // Builds a fresh page on every call and returns only its fragment. The cast fails with
        // ClassCastException if getPage returns a type other than FeedPage.
        return ((FeedPage) new FeedPageBuilder(activityProvider.getContext(), channel, config, showAds).build().getPage()).getFragment();
    }
}
