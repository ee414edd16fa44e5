package ads.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler for prefetchFeeds and for the disk write of a fetched page. A failed prefetch
 * leaves the queue and disk cache untouched, and a failed write the disk cache; neither is logged.
 */
public final class IgnoreError extends Lambda implements Function1
{
    public static final IgnoreError instance;
    
    @Override
    public Object invoke(final Object o) {
        this.invoke((Throwable)o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(final Throwable e) {
        // prefetch errors are ignored
    }
    
    static {
        instance = new IgnoreError();
    }
    
    public IgnoreError() {
        super(1);
    }
}
