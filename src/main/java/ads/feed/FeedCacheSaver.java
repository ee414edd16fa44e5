/*
 * Success callback of prefetchFeeds. A non-empty fetched page is appended to the shared pending
 * queue and then handed to saveFeeds, which starts an asynchronous write of that page to disk.
 */
package ads.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FeedCacheSaver extends Lambda implements Function1
{
    public static final FeedCacheSaver instance;
    
    @Override
    public Object invoke(final Object o) {
        this.saveFeedsToCache((List)o);
        return Unit.INSTANCE;
    }
    
    public final void saveFeedsToCache(final List<? extends NewsItem> list) {
        if (!list.isEmpty()) {
            final FeedRepository instance = FeedRepository.instance;
            // prefetchFeeds and FeedSaver lock this same list, so all of them are guarded by one
            // lock. saveFeeds only schedules the write, so the lock is held briefly.
            synchronized (FeedRepository.pendingFeedsOf(instance)) {
                FeedRepository.pendingFeedsOf(instance).add(list);
                FeedRepository.saveFeedsOf(instance, list);
            }
        }
    }
    
    static {
        instance = new FeedCacheSaver();
    }
    
    public FeedCacheSaver() {
        super(1);
    }
}
