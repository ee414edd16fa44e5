/*
 * Moves the ViewPager2 to the position of each newly selected tab; unselect and reselect events
 * are ignored, and a null tab does nothing.
 */
package ads.feed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public ViewPager2 viewPager;

    public ViewPagerTabSelectedListener(ViewPager2 pager2) {
        this.viewPager = pager2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // ViewPager2.setCurrentItem scrolls smoothly and does nothing if that page is already
            // current.
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
