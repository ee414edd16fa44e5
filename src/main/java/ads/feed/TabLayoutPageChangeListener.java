/*
 * Mirrors ViewPager2 paging in a TabLayout. Scroll offsets move the tab strip, and each selected
 * page selects its tab and then passes the page index to the consumer.
 */
package ads.feed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 将 ViewPager2 的滚动与选中状态同步到 TabLayout，页面选中后回调 onPageSelected。
 */
public final class TabLayoutPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public TabLayout tabLayout;
    public final Consumer<Integer> onPageSelectedCallback;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageChangeListener(TabLayout tabView, Consumer<Integer> onPageSelected) {
        this.tabLayout = tabView;
        this.onPageSelectedCallback = onPageSelected;
    }

    @Override
    public void onPageScrolled(
            int position, float positionOffset, int positionOffsetPixels) {
        // Both flags are false only while settling without a preceding drag. For example, a
        // setCurrentItem jump goes from IDLE to SETTLING and leaves both false, while a user drag
        // followed by SETTLING keeps both true.
        boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
                previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
        boolean updateIndicator = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
                previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Keeps the last two states, which onPageScrolled needs to tell a settle after a drag from
        // a settle that starts at idle.
        previousScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageSelected(final int position) {
        try {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            // getTabAt returns null for an index outside the tab list, and the consumer is still
            // called with that position.
            if (tab != null) {
                tab.select();
            }
            onPageSelectedCallback.accept(position);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 回调声明了受检异常，这里原样向上抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
