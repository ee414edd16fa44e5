/*
 * Builds the news page from a layout: a toolbar whose back arrow triggers the activity's back
 * handling, then tabs and a ViewPager2 filled once FeedRepository's categories arrive on the main
 * thread. Only categories marked shown get a tab and a page, in list order, and two listeners keep
 * the pager and tabs in step. A failed category load shows the news_error view instead.
 */
package ads.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.page.tab.host.PageHosts;

/**
 * The news page: the feed server's shown categories as tabs over a pager of their feed pages, or
 * a plain error text when the categories can't be had.
 */
@Route(path = "/news/fragment/feed")
public final class NewsPageFragment extends Fragment {
    /**
     * Holds the category subscription; onDestroyView clears it rather than disposing it, so a
     * recreated view can add a new one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = inflater.inflate(R.layout.lsc__news_page, container, false);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lsc__news_page_title);
        toolbar.setNavigationIcon(R.drawable.wifi_icon_back_black);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        // observeOn moves the result to the main thread, as showCategories touches views.
        disposables.add(FeedRepository.instance.getNewsCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> showCategories(root, categories),
                        error -> root.findViewById(R.id.news_error).setVisibility(View.VISIBLE)));
        return root;
    }

    public final void showCategories(View root, List<NewsCate> categories) {
        TabLayout tabs = root.findViewById(R.id.news_tabs);
        ViewPager2 pager = root.findViewById(R.id.news_pager);
        // shown lists the same categories as the tabs, in the same order, so tab i and page i name
        // the same category.
        List<NewsCate> shown = new ArrayList<>();
        for (NewsCate category : categories) {
            if (category.isShown()) {
                shown.add(category);
                tabs.addTab(tabs.newTab().setCustomView(
                        TitleViewFactory.instance.createTitleView(requireContext(), category.getName())));
            }
        }
        pager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), getLifecycle(), shown,
                PageHosts.from(requireActivity()), ChannelRegistry.DEFAULT.getSourceConfig(), true));
        pager.registerOnPageChangeCallback(new TabLayoutPageChangeListener(tabs, position -> { }));
        tabs.addOnTabSelectedListener(new ViewPagerTabSelectedListener(pager));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a late category result from touching a destroyed view.
        disposables.clear();
    }
}
