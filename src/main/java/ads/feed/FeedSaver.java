/*
 * Success callback of the startup disk read. A non-empty cached page is logged with its size and
 * appended to the shared pending queue under the queue's own lock. Unlike FeedCacheSaver, it does
 * not write the page back, since it was just read from disk.
 */
package ads.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.base.lib.text.strings.StringDecoder;
import app.lockscreen.core.AppLogger;

public final class FeedSaver extends Lambda implements Function1
{
    public static final FeedSaver instance;
    
    @Override
    public Object invoke(final Object o) {
        this.queueFeeds((List)o);
        return Unit.INSTANCE;
    }
    
    public final void queueFeeds(final List<? extends NewsItem> list) {
        if (!list.isEmpty()) {
            AppLogger.instance.getLogger().log(StringDecoder.instance.cacheLoadTag() + " [" + list.size() + "]");
            final FeedRepository instance = FeedRepository.instance;
            synchronized (FeedRepository.pendingFeedsOf(instance)) {
                FeedRepository.pendingFeedsOf(instance).add(list);
            }
        }
    }
    
    static {
        instance = new FeedSaver();
    }
    
    public FeedSaver() {
        super(1);
    }
}
