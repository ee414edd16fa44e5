package ads.feed;

import OooOOo.o0000oo.o0OoOo00_2;
import OooOOo.o0000oo.ooO0o0oo_2;

import java.util.Collection;
import java.util.List;

import ads.feed.ui.style.AdStyles;
import ads.log.AdLog;
import ads.feed.ChannelView;
import core.common.arch.context.AdContext;
import core.common.arch.data.Resource;
import core.common.arch.data.ResourceLiveData;
import core.common.log.api.AppLogger;
import core.text.strings.StringDecoder;
import ads.feed.FeedSource;

import o0Oo0oO.oo0o0O.oo0o0O.oOo000OO.o000OOo0_2;
import o0Oo0oO.oo0o0O.oo0o0O.oOo000OO.oOOOOoO0_2;
import o0Oo0oO.oo0o0O.oo0o0O.oooOOoOo.oo0o0O;
import o0Oo0oO.oo0o0O.oo0o0O.oooOOoOo.oooOOoOo;

import oOO0000o.oOO0oOoO.o0OoOo;

/**
 * Holds the feed list for one channel, pages through FeedSource ten items at a time and splices ad
 * items into each page. Both loads hand their subscription to disposables, which o00OoOoo
 * releases.
 */
public final class AdFeedPresenter extends oOO0000o.oOO0oOoO.ooO0Oo00 {
    public final FeedSource loaderFactory;
    public final ChannelView analyser;
    public final AdContext activityProvider;
    public final ResourceLiveData<List<Object>> feedsRelay = new ResourceLiveData<>();
    public final o0OoOo<Integer> adsInsertPosition = new o0OoOo<>();
    public final PositionQueue positionQueue = new PositionQueue();
    /**
     * Bumped by one on each successful page and reset to 0 on refresh. nextPage is always
     * currentPage + 1.
     */
    public int currentPage;
    public oooOOoOo loadDisposable;
    public final oo0o0O disposables = new oo0o0O();

    public AdFeedPresenter(FeedSource loaderFactory, ChannelView analyse, AdContext activityProvider) {
        this.loaderFactory = loaderFactory;
        analyser = analyse;
        this.activityProvider = activityProvider;
    }

    public final o0OoOo<Integer> getAdsInsertPosition() {
        return this.adsInsertPosition;
    }

    /**
     * An index past the end is clamped to the end, so a short page still gets the ad appended. For
     * example, size 4 and index 6 gives position 4. A negative index is not clamped, and List.add
     * throws IndexOutOfBoundsException.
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

    public final int nextPage() {
        return this.currentPage + 1;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final ChannelView getAnalyser() {
        return this.analyser;
    }

    @Override
    public void o00OoOoo() {
        super.o00OoOoo();
        // Runs after the superclass teardown so that loads from both loadAdsAt and loadFeeds are
        // released together.
        this.disposables.dispose();
    }

    public final void loadPendingAds() {
        Integer pending = this.adsInsertPosition.o0O0o0o0();
        if (pending != null) {
            int position = pending;
            // Done before loadAdsAt so a second call does not pick up the same position again.
            this.adsInsertPosition.oO00o0OO(null);
            this.loadAdsAt(position);
        }
    }

    /**
     * PositionQueue gives -1 when it has nothing, so adsInsertPosition is only written for a real
     * position.
     */
    public final void popAdsInsertPosition() {
        Number position = this.positionQueue.popPosition();
        // negative positions mean the queue had nothing to offer
        if (position.intValue() < 0) {
            position = null;
        }

        if (position != null) {
            this.adsInsertPosition.oO00o0OO(position.intValue());
        }
    }

    /**
     * Fetches one ad item and inserts it at position in the current feed list, then republishes
     * the list. The run callback moves the next queued position into adsInsertPosition.
     */
    public final void loadAdsAt(int position) {
        oooOOoOo subscription = AdParamsLoader.INSTANCE.updateParams2().ooOo000O(LoadStartLogger.INSTANCE)
                .o0oo00o0(o0Oo0oO.oo0o0O.oo0o0O.oo0o0O.oOO000oo.o000.o000())
                .OooOOo(new oOOOOoO0_2() {
            @Override
            public final void run() {
                AdFeedPresenter.this.popAdsInsertPosition();
            }
        }).oO0o0oO(new o000OOo0_2<FeedItem>() {
            @Override
            public final void oOo000OO(FeedItem feed) {
                AdLog.Companion.logger().info(StringDecoder.INSTANCE.adLoadedMessage());
                Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().o0O0o0o0();
                List<Object> data = current.getData();
                List list = data == null ? o0OoOo00_2.oOOOOoO0() : data;
                o0OoOo relay = AdFeedPresenter.this.getFeedsRelay();
                List feeds = ooO0o0oo_2.oo0o0O00(list);
                // position equal to the size is rejected, so an ad is never appended at the very
                // end. The list is republished even when the ad is dropped.
                if (position < feeds.size()) {
                    feeds.add(position, feed);
                }
                relay.oO00o0OO(new Resource.Success<>(feeds));
            }
        }, LoadErrorLogger.INSTANCE);
        this.disposables.o000(subscription);
    }

    // Accessors used by the anonymous callbacks.
    public static final void invokePopAdsInsertPosition(AdFeedPresenter presenter) {
        presenter.popAdsInsertPosition();
    }

    /**
     * A refresh resets paging, drops queued ad positions and disposes any running load before a
     * new one starts.
     */
    public final void loadFeeds(boolean isRefresh) {
        boolean startFromFirstPage;
        if (isRefresh) {
            this.currentPage = 0;
            this.positionQueue.clearPositions();
            oooOOoOo previous = this.loadDisposable;
            if (previous != null) {
                previous.dispose();
            }

            Resource<List<Object>> current = this.feedsRelay.o0O0o0o0();
            if (current != null) {
                Collection<Object> data = current.getData();
                // After a refresh with data already shown, page is nextPage() = 1, since
                // currentPage was just set to 0. Only an empty or missing list reloads page 0.
                startFromFirstPage = data == null || data.isEmpty();
            } else {
                startFromFirstPage = true;
            }
        } else {
            startFromFirstPage = false;
        }

        // a load that is still running is not restarted
        oooOOoOo running = this.loadDisposable;
        if (running != null && !running.oOO000oo()) {
            return;
        }

        int page = startFromFirstPage ? 0 : this.nextPage();
        // Page size is fixed at 10. The run callback clears loadDisposable so the running-load
        // check above lets the next call through.
        oooOOoOo subscription = this.loadDisposable = this.loaderFactory.load(page, 10).ooOo000O(LoadSuccessLogger.INSTANCE)
                .oO00OoOo(FeedListMapper.INSTANCE).o0oo00o0(o0Oo0oO.oo0o0O.oo0o0O.oo0o0O.oOO000oo.o000.o000())
                .OooOOo(new oOOOOoO0_2() {
            @Override
            public final void run() {
                AdFeedPresenter.setLoadDisposable(AdFeedPresenter.this, null);
            }
        }).ooOo000O(new o000OOo0_2<oooOOoOo>() {
            @Override
            public final void oOo000OO(oooOOoOo disposable) {
                if (isRefresh) {
                    // The loading indicator is shown only for refreshes. Paging loads add no
                    // visible state.
                    AdFeedPresenter.this.getAnalyser().showLoading();
                }
            }
        }).oO0o0oO(new o000OOo0_2<List<? extends FeedItem>>() {
            @Override
            public final void oOo000OO(List<? extends FeedItem> list) {
                AdFeedPresenter presenter = AdFeedPresenter.this;
                // Advances from the current value, not from the page that was requested.
                presenter.setCurrentPage(AdFeedPresenter.getNextPage(presenter));
                List feeds = ooO0o0oo_2.oo0o0O00(list);
                StringDecoder strings = StringDecoder.INSTANCE;
                String adCode = strings.feedAdCode();
                // The second index counts the first ad already inserted. With ten items, ads land
                // at 2 and 6 of twelve, with three feed items between them. With three items, the
                // second ad is clamped to position 4, the end.
                AdFeedPresenter.this.insertAdFeed(feeds, 2, adCode);
                AdFeedPresenter.this.insertAdFeed(feeds, 6, adCode);
                // A refresh replaces the whole list. A later page is appended after what is
                // already shown.
                if (isRefresh) {
                    AdFeedPresenter.this.getFeedsRelay().oO00o0OO(new Resource.Success<>(feeds));
                    if (isRefresh) {
                        AdFeedPresenter.this.getAnalyser().showContent();
                    }
                } else {
                    Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().o0O0o0o0();
                    List<Object> previous;
                    if (current == null || (previous = current.getData()) == null) {
                        previous = o0OoOo00_2.oOOOOoO0();
                    }
                    o0OoOo relay = AdFeedPresenter.this.getFeedsRelay();
                    List merged = ooO0o0oo_2.oo0o0O00(previous);
                    merged.addAll(feeds);
                    relay.oO00o0OO(new Resource.Success<>(merged));
                }

                // Logs this page's size, ads included, and the total now held in feedsRelay.
                AppLogger.ScopedLogger logger = AdLog.Companion.logger();
                StringBuilder builder = new StringBuilder().append(strings.feedLogTag()).append(" current ")
                        .append(feeds.size()).append(", total ");
                Resource<List<Object>> latest = AdFeedPresenter.this.getFeedsRelay().o0O0o0o0();
                List<Object> latestData;
                int size;
                if (latest != null && (latestData = latest.getData()) != null) {
                    size = latestData.size();
                } else {
                    size = 0;
                }
                logger.info(builder.append(size).toString());
            }
        }, new o000OOo0_2<Throwable>() {
            @Override
            public final void oOo000OO(Throwable e) {
                AdLog log = AdLog.Companion;
                log.logger().error("ns fd error");
                log.logger().exception(e, "fd error");
                o0OoOo relay = AdFeedPresenter.this.getFeedsRelay();
                Resource<List<Object>> current = AdFeedPresenter.this.getFeedsRelay().o0O0o0o0();
                boolean hasData = false;
                if (current != null) {
                    Collection<Object> data = current.getData();
                    hasData = data != null && !data.isEmpty();
                }
                // loaded feeds are kept; only an empty list turns into an error
                if (!hasData) {
                    current = new Resource.Error<>("error load ns", null, 2, null);
                }

                relay.oO00o0OO(current);
                Resource<List<Object>> latest = AdFeedPresenter.this.getFeedsRelay().o0O0o0o0();
                // Shown only for refreshes, and only when the relay ended up as an error because
                // nothing was loaded before.
                if ((latest == null || latest.isError()) && isRefresh) {
                    AdFeedPresenter.this.getAnalyser().showError();
                }
            }
        });
        this.disposables.o000(subscription);
    }

    public static final void setLoadDisposable(AdFeedPresenter presenter, oooOOoOo disposable) {
        presenter.loadDisposable = disposable;
    }

    public static final int getNextPage(AdFeedPresenter presenter) {
        return presenter.nextPage();
    }

}
