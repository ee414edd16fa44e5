/*
 * Keeps one channel's feed list as a Resource in feedsRelay and grows it page by page. loadFeeds
 * asks feedSource for ten items, maps them to FeedItem objects, adds an AdItem at indexes 2 and 6,
 * then replaces or extends the relay's list. Separately, loadAdsAt fetches one ad item and splices
 * it into the current list. When that ends, popAdsInsertPosition moves the next index from
 * positionQueue into adsInsertPosition, which loadPendingAds then consumes. Both loads deliver on
 * the main thread, and loadDisposable stops a second page load from starting while one is in
 * flight.
 */
package ads.feed;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import ads.feed.ui.style.AdStyles;
import ads.log.AdLog;
import core.common.arch.context.AdContext;
import core.common.arch.data.Resource;
import core.common.arch.data.ResourceLiveData;
import core.common.log.api.AppLogger;
import core.text.strings.StringDecoder;
import ads.feed.ChannelRegistry.ChannelView;
import ads.feed.FeedRepository.FeedSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the feed list for one channel, pages through FeedSource ten items at a time and splices ad
 * items into each page. Both loads hand their subscription to disposables, which onCleared
 * releases.
 */
public final class AdFeedPresenter extends ViewModel {
    public final FeedSource feedSource;
    public final ChannelView channelView;
    public final AdContext activityProvider;
    /**
     * Every update builds a new mutable copy of the current data and posts a fresh
     * Resource.Success, so observers always receive a new list object rather than a mutated one.
     */
    public final ResourceLiveData<List<Object>> feedsRelay = new ResourceLiveData<>();
    /**
     * Holds at most one pending ad index; null means no ad load is waiting.
     */
    public final MutableLiveData<Integer> adsInsertPosition = new MutableLiveData<>();
    public final PositionQueue positionQueue = new PositionQueue();
    /**
     * Reset to 0 by a refresh and raised by one on each successful page, so nextPage depends on
     * how many pages have arrived since the last refresh.
     */
    public int currentPage;
    /**
     * Non-null and not disposed only while a page load is running; doFinally sets it back to null,
     * and loadFeeds uses it as its in-flight guard.
     */
    public Disposable loadDisposable;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AdFeedPresenter(FeedSource feedSource, ChannelView channelView, AdContext activityProvider) {
        this.feedSource = feedSource;
        this.channelView = channelView;
        this.activityProvider = activityProvider;
    }

    public final MutableLiveData<Integer> getAdsInsertPosition() {
        return this.adsInsertPosition;
    }

    /**
     * Indexes past the end are clamped to the size, so the ad is appended instead of add throwing;
     * with a 4-item list and index 6, the ad lands at index 4.
     */
    public final void insertAdFeed(List<Object> feedList, int index, String adCode) {
        int position = index;
        if (index > feedList.size()) {
            position = feedList.size();
        }
        AdItem adItem = new AdItem(adCode);
        adItem.setStyle(AdStyles.defaultStyle());
        feedList.add(position, adItem);
    }

    public final ResourceLiveData<List<Object>> getFeedsRelay() {
        return this.feedsRelay;
    }

    /**
     * Only computes the value; currentPage changes through setCurrentPage in the success callback
     * of loadFeeds.
     */
    public final int nextPage() {
        return this.currentPage + 1;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final ChannelView getChannelView() {
        return this.channelView;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing the composite cancels any running page or ad load, so no callback touches the
        // LiveData after the ViewModel is cleared.
        this.disposables.dispose();
    }

    public final void loadPendingAds() {
        Integer pending = this.adsInsertPosition.getValue();
        if (pending != null) {
            int position = pending;
            // The value is cleared before loading, so a second call while this ad is in flight
            // finds null and does not start a duplicate load for the same index.
            this.adsInsertPosition.setValue(null);
            this.loadAdsAt(position);
        }
    }

    public final void popAdsInsertPosition() {
        Number position = this.positionQueue.popPosition();
        // negative positions mean the queue had nothing to offer
        if (position.intValue() < 0) {
            position = null;
        }

        // When the queue is empty, adsInsertPosition is left as it is, which after loadPendingAds
        // is null.
        if (position != null) {
            this.adsInsertPosition.setValue(position.intValue());
        }
    }

    public final void loadAdsAt(int position) {
        // doFinally runs after success, error or disposal, so the next queued index is published
        // even when this ad fails to load.
        Disposable subscription = AdParamsLoader.instance.loadAdItem().doOnSubscribe(LoadStartLogger.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
            @Override
            public final void run() {
                AdFeedPresenter.this.popAdsInsertPosition();
            }
        }).subscribe(new Consumer<FeedItem>() {
            @Override
            public final void accept(FeedItem feed) {
                AdLog.Companion.logger().info(StringDecoder.INSTANCE.adLoadedMessage());
                Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().getValue();
                List<Object> data = current.getData();
                List list = data == null ? CollectionsKt.emptyList() : data;
                MutableLiveData relay = AdFeedPresenter.this.getFeedsRelay();
                List feeds = CollectionsKt.toMutableList(list);
                // An index at or beyond the size is skipped: with 5 items, position 5 inserts
                // nothing, though the relay still receives a new Success holding an unchanged
                // copy.
                if (position < feeds.size()) {
                    feeds.add(position, feed);
                }
                relay.setValue(new Resource.Success<>(feeds));
            }
        }, LoadErrorLogger.INSTANCE);
        this.disposables.add(subscription);
    }

    // Accessors used by the anonymous callbacks.
    public static final void invokePopAdsInsertPosition(AdFeedPresenter presenter) {
        presenter.popAdsInsertPosition();
    }

    public final void loadFeeds(boolean isRefresh) {
        boolean startFromFirstPage;
        // A refresh restarts paging, drops queued ad indexes and disposes the running load, so the
        // in-flight guard below lets the refresh through.
        if (isRefresh) {
            this.currentPage = 0;
            this.positionQueue.clearPositions();
            Disposable previous = this.loadDisposable;
            if (previous != null) {
                previous.dispose();
            }

            Resource<List<Object>> current = this.feedsRelay.getValue();
            if (current != null) {
                Collection<Object> data = current.getData();
                // Only an empty or missing list makes a refresh request page 0; with data present,
                // currentPage is now 0 and the request goes to nextPage, page 1.
                startFromFirstPage = data == null || data.isEmpty();
            } else {
                startFromFirstPage = true;
            }
        } else {
            startFromFirstPage = false;
        }

        // a load that is still running is not restarted
        Disposable running = this.loadDisposable;
        // A non-refresh call made during a running load does nothing at all.
        if (running != null && !running.isDisposed()) {
            return;
        }

        int page = startFromFirstPage ? 0 : this.nextPage();
        // The hooks fire in chain order: the feed start message is logged, and then, only on
        // refresh, the loading view is shown.
        Disposable subscription = this.loadDisposable = this.feedSource.getFeeds(page, 10).doOnSubscribe(LoadSuccessLogger.INSTANCE)
                .map(FeedListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
            @Override
            public final void run() {
                AdFeedPresenter.setLoadDisposable(AdFeedPresenter.this, null);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                if (isRefresh) {
                    AdFeedPresenter.this.getChannelView().showLoading();
                }
            }
        }).subscribe(new Consumer<List<? extends FeedItem>>() {
            @Override
            public final void accept(List<? extends FeedItem> list) {
                AdFeedPresenter presenter = AdFeedPresenter.this;
                // The page counter goes to one more than its value at this moment, not to the page
                // that was requested.
                presenter.setCurrentPage(AdFeedPresenter.getNextPage(presenter));
                List feeds = CollectionsKt.toMutableList(list);
                StringDecoder strings = StringDecoder.INSTANCE;
                String adCode = strings.feedAdCode();
                // The second insert counts the first ad. A full page of 10 becomes 12, with ads at
                // 2 and 6. A 3-item page gets an ad at 2 and the second one clamped to the end at
                // 4. An empty page becomes two ads at 0 and 1.
                AdFeedPresenter.this.insertAdFeed(feeds, 2, adCode);
                AdFeedPresenter.this.insertAdFeed(feeds, 6, adCode);
                // A refresh replaces the whole list and hides the loading view; a paged load
                // appends to a copy of the previous data instead.
                if (isRefresh) {
                    AdFeedPresenter.this.getFeedsRelay().setValue(new Resource.Success<>(feeds));
                    if (isRefresh) {
                        AdFeedPresenter.this.getChannelView().hideLoading();
                    }
                } else {
                    Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().getValue();
                    List<Object> previous;
                    if (current == null || (previous = current.getData()) == null) {
                        previous = CollectionsKt.emptyList();
                    }
                    MutableLiveData relay = AdFeedPresenter.this.getFeedsRelay();
                    List merged = CollectionsKt.toMutableList(previous);
                    merged.addAll(feeds);
                    relay.setValue(new Resource.Success<>(merged));
                }

                // The current count includes the two inserted ads; the total is the size of the
                // list just posted.
                AppLogger.ScopedLogger logger = AdLog.Companion.logger();
                StringBuilder builder = new StringBuilder().append(strings.feedLogTag()).append(" current ")
                        .append(feeds.size()).append(", total ");
                Resource<List<Object>> latest = AdFeedPresenter.this.getFeedsRelay().getValue();
                List<Object> latestData;
                int size;
                if (latest != null && (latestData = latest.getData()) != null) {
                    size = latestData.size();
                } else {
                    size = 0;
                }
                logger.info(builder.append(size).toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                AdLog log = AdLog.Companion;
                log.logger().error("ns fd error");
                log.logger().exception(e, "fd error");
                MutableLiveData relay = AdFeedPresenter.this.getFeedsRelay();
                Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().getValue();
                boolean hasData = false;
                if (current != null) {
                    Collection<Object> data = current.getData();
                    hasData = data != null && !data.isEmpty();
                }
                // loaded feeds are kept; only an empty list turns into an error
                if (!hasData) {
                    current = new Resource.Error<>("error load ns", null, 2, null);
                }

                // Setting the unchanged resource re-notifies observers even when the earlier data
                // is kept.
                relay.setValue(current);
                Resource<List<Object>> latest = AdFeedPresenter.this.getFeedsRelay().getValue();
                // Retry is offered only for a refresh that leaves the relay in an error state; a
                // failed paged load shows nothing extra.
                if ((latest == null || latest.isError()) && isRefresh) {
                    AdFeedPresenter.this.getChannelView().showRetry();
                }
            }
        });
        this.disposables.add(subscription);
    }

    /**
     * Lets the doFinally callback reset the in-flight guard, which marks the page load as
     * finished.
     */
    public static final void setLoadDisposable(AdFeedPresenter presenter, Disposable disposable) {
        presenter.loadDisposable = disposable;
    }

    public static final int getNextPage(AdFeedPresenter presenter) {
        return presenter.nextPage();
    }

}
