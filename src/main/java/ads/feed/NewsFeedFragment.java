/*
 * Shows a refreshable list of feed rows backed by an AdFeedPresenter view model that vmFactory
 * creates. vmFactory must be set, by a FeedsInjector, before onCreateView, which fetches the
 * presenter with it. Pull-to-refresh calls loadFeeds(true), scrolling down to the bottom calls
 * loadFeeds(false), and each relay update replaces all rows, redraws the list and then lets the
 * presenter load pending ads. RowAdapter draws ad rows as a gray "AD" box and other rows as title,
 * author with summary, and a strip of images, handing taps to the listener.
 */
package ads.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import core.common.arch.context.AdContext;

/**
 * The feed list page: rows from AdFeedPresenter, pull to refresh, the next page at the end of the
 * list, item taps handed to the listener. An ad row shows a plain placeholder.
 */
public class NewsFeedFragment extends Fragment implements FeedPage {
    public ViewModelFactory vmFactory;
    public ChannelRegistry.ChannelView channelView;
    /**
     * May stay null; taps then do nothing.
     */
    public TabViewBinder listener;
    public AdFeedPresenter presenter;
    public RecyclerView list;
    public TextView errorView;
    /**
     * The list RowAdapter reads; each relay update empties and refills it.
     */
    public final List<Object> rows = new ArrayList<>();

    public final void setListener(TabViewBinder listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
        // View tree: the refresh layout holds a frame in which the error text lies over the list.
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(requireContext());
        FrameLayout frame = new FrameLayout(requireContext());
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new RowAdapter());
        errorView = new TextView(requireContext());
        errorView.setText(R.string.lsc__news_load_error);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        frame.addView(list);
        frame.addView(errorView);
        refresh.addView(frame);
        // ViewModelProvider keeps the presenter for this fragment's scope, so a recreated view
        // reuses it and the data it already holds.
        presenter = new ViewModelProvider(this, vmFactory).get(AdFeedPresenter.class);
        refresh.setOnRefreshListener(() -> presenter.loadFeeds(true));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false only
                // once the list's bottom is reached.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    presenter.loadFeeds(false);
                }
            }
        });
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // a new view registers its own observer.
        presenter.getFeedsRelay().observe(getViewLifecycleOwner(), resource -> {
            // Any update ends the refresh spinner, success or error.
            refresh.setRefreshing(false);
            List<Object> data = resource.getData();
            // The error text follows only the error flag, while rows fill from whatever data the
            // resource carries; null data leaves the list empty.
            errorView.setVisibility(resource.isError() ? View.VISIBLE : View.GONE);
            rows.clear();
            if (data != null) {
                rows.addAll(data);
            }
            list.getAdapter().notifyDataSetChanged();
            // Runs only after the adapter has been told of the new rows.
            presenter.loadPendingAds();
        });
        // Loads only when the relay has no value yet; a rebuilt view over a kept presenter gets
        // the last rows through its observer instead of fetching again.
        if (presenter.getFeedsRelay().getValue() == null) {
            presenter.loadFeeds(true);
        }
        return refresh;
    }

    /**
     * View type 1 marks AdItem rows and 0 all other rows.
     */
    final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof AdItem ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // Both view types share the same empty vertical layout; each bind rebuilds the
            // content.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Recycled rows still hold the children of their last item, so these are removed
            // before refilling.
            row.removeAllViews();
            // Every row must be a FeedItem; the cast throws ClassCastException otherwise.
            FeedItem item = (FeedItem) rows.get(position);
            if (item instanceof AdItem) {
                TextView ad = new TextView(row.getContext());
                ad.setText("AD");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.LTGRAY);
                // Full width, 120 px tall; returning here leaves ad rows with no click listener.
                row.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return;
            }
            row.addView(TitleViewFactory.instance.createTitleView(row.getContext(), item.getTitle()));
            TextView summary = new TextView(row.getContext());
            summary.setText(item.getAuthor() + "  " + item.getSummary());
            row.addView(summary);
            LinearLayout images = new LinearLayout(row.getContext());
            // Each image takes an equal share of the width (width 0, weight 1) at 180 px tall.
            for (FeedImage image : item.getItems()) {
                ImageView view = new ImageView(row.getContext());
                images.addView(view, new LinearLayout.LayoutParams(0, 180, 1f));
                image.loadInto(view);
            }
            row.addView(images);
            // The item sees the finished row, after all its children are added.
            item.onBind(row);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The lambda captures this bind's item, so a recycled row reports the item it
                    // now shows.
                    listener.bind(item, v);
                }
            });
        }
    }

    /**
     * Makes the page's AdFeedPresenter from the graph's feed source, channel view and host.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final FeedRepository.FeedSource source;
        public final ChannelRegistry.ChannelView view;
        public final AdContext host;

        public ViewModelFactory(FeedRepository.FeedSource source, ChannelRegistry.ChannelView view, AdContext host) {
            this.source = source;
            this.view = view;
            this.host = host;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns an AdFeedPresenter whatever class is asked for; the unchecked cast holds
            // because onCreateView asks for AdFeedPresenter.
            return (T) new AdFeedPresenter(source, view, host);
        }
    }
}
