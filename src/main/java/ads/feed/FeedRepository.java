/*
 * Fetches feed pages, tab-specific pages and tab categories through a lazily built TabApi. It also
 * keeps a shared queue of fetched pages and a disk copy stored under one key. Class setup loads
 * the disk copy into the queue asynchronously. prefetchFeeds fetches a page only while fewer than
 * five are queued; FeedCacheSaver then appends the page to the queue and writes it to disk through
 * saveFeeds. Categories come from a ten-minute in-memory cache whenever it holds a value.
 */
package ads.feed;

import android.annotation.SuppressLint;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.lib.text.strings.StringDecoder;
import app.base.lib.util.cache.expiring.ExpiringCache;
import app.main.core.config.AppSettings;

public final class FeedRepository {
    public static final FeedRepository instance;
    public static final Lazy apiService;
    /**
     * Queue of fetched pages, each page being a list of items. Every add and size check shown
     * locks on this list itself.
     */
    public static final LinkedList<List<NewsItem>> pendingFeeds;
    public static final Lazy kvStore;
    public static final String cacheKey;
    public static final ExpiringCache<List<NewsCate>> newsCateCache;

    static {
        instance = new FeedRepository();
        // The API client and the disk store are both built on first use. Kotlin's default lazy is
        // synchronized, so each one is created only once.
        apiService = LazyKt.lazy(ApiProvider.instance);
        pendingFeeds = new LinkedList<List<NewsItem>>();
        kvStore = LazyKt.lazy(KvStoreFactory.instance);
        new AtomicReference<>();
        cacheKey = StringDecoder.instance.feedCacheKey();
        // load the disk cache into the pending queue; completion is not handled
        instance.getCachedFeeds().subscribe(FeedSaver.instance::invoke, ErrorLogger.instance::invoke);
        // The category cache gets a lifetime of ten minutes, which is 600000 ms.
        newsCateCache = new ExpiringCache<List<NewsCate>>(TimeUnit.MINUTES.toMillis(10L));
    }

    public static final LinkedList pendingFeedsOf(final FeedRepository repository) {
        return pendingFeeds;
    }

    public static final void saveFeedsOf(final FeedRepository repository, final List list) {
        repository.saveFeeds(list);
    }

    public static final StringStore kvStoreOf(final FeedRepository repository) {
        return repository.getKvStore();
    }

    public static final String cacheKeyOf(final FeedRepository repository) {
        return cacheKey;
    }

    public final Observable<List<NewsItem>> getFeeds() {
        final AppSettings settings = AppSettings.instance;
        final String lsn = settings.getLsn();
        final String uid = settings.getUid();
        final String appVersion = settings.getAppVersion();
        final Observable<List<NewsItem>> observable = this.getApi().fetchCards(lsn.toString(), appVersion, uid, this.getChannelId(), this.getSessionId()).map(FeedMapper.instance);
        return observable;
    }

    @SuppressLint({ "CheckResult" })
    public final void prefetchFeeds() {
        synchronized (FeedRepository.pendingFeeds) {
            // When five or more pages are queued, the request is skipped. The lock covers only
            // this check, so the fetch itself runs without it.
            if (FeedRepository.pendingFeeds.size() >= 5) {
                return;
            }
        }
        // The subscription is not kept. Success goes to FeedCacheSaver, and errors are dropped by
        // IgnoreError.
        this.getFeeds().subscribe(FeedCacheSaver.instance::invoke, IgnoreError.instance::invoke);
    }

    public final Observable<List<NewsItem>> getCachedFeeds() {
        return Observable.create(CachedFeedsEmitter.instance).subscribeOn(Schedulers.io());
    }

    public final Observable<List<NewsItem>> getFeedsWithCate(final String tabCate) {
        final AppSettings settings = AppSettings.instance;
        final String lsn = settings.getLsn();
        final String uid = settings.getUid();
        final String appVersion = settings.getAppVersion();
        final Observable<List<NewsItem>> observable = this.getApi().fetchMessages(lsn, appVersion, tabCate, uid, this.getChannelId(), this.getSessionId()).map(CachedFeedMapper.instance);
        return observable;
    }

    public final Observable<List<NewsCate>> getNewsCategories() {
        final AppSettings settings = AppSettings.instance;
        final String lsn = settings.getLsn();
        final String uid = settings.getUid();
        final String appVersion = settings.getAppVersion();
        // A non-null cached list is returned without a network call. Otherwise the fetched list is
        // stored through doOnNext, so only emitted results, never errors, fill the cache.
        final List<NewsCate> cachedCatas = FeedRepository.newsCateCache.get();
        if (cachedCatas != null) {
            return Observable.just(cachedCatas);
        }
        final Observable<List<NewsCate>> observable = this.getApi().fetchTabs(lsn, appVersion, uid, this.getChannelId(), this.getSessionId()).map(CategoryMapper.instance);
        return observable.doOnNext(FeedRepository.newsCateCache::set);
    }

    public final StringStore getKvStore() {
        return (StringStore)FeedRepository.kvStore.getValue();
    }

    public final void saveFeeds(final List<? extends NewsItem> list) {
        // Empty pages are never written to the disk store.
        if (list.isEmpty()) {
            return;
        }
        // The write runs on the io scheduler. LogSavedCount logs its item count, and failures are
        // ignored.
        Observable.create(new FeedsCacheWriter<>(list)).subscribeOn(Schedulers.io()).subscribe(LogSavedCount.instance::invoke, IgnoreError.instance::invoke);
    }

    public final String getSessionId() {
        final String sessionId = AppSettings.instance.getSessionId();
        String s;
        // A null session id is sent as an empty string.
        if (sessionId == null) {
            s = "";
        }
        else {
            s = sessionId;
        }
        return s;
    }

    public final String getChannelId() {
        return AppSettings.instance.getChannelId();
    }

    public final TabApi getApi() {
        return (TabApi)FeedRepository.apiService.getValue();
    }

    public interface FeedSource
    {
        Observable<List<NewsCate>> getNewsCategories();
        
        Observable<List<NewsItem>> getFeeds(final int page, final int size);
    }
}
