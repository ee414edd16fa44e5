/*
 * Logs a failed disk-cache load and serves as the error callback of FeedRepository's startup read.
 * It writes a tag from StringDecoder followed by the throwable's message in brackets. An empty
 * cache therefore logs the tag then [<key> is empty], and a null message appears as null.
 */
package ads.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.base.lib.text.strings.StringDecoder;
import app.lockscreen.core.AppLogger;

public final class ErrorLogger extends Lambda implements Function1
{
    public static final ErrorLogger instance;
    
    @Override
    public Object invoke(final Object o) {
        this.invoke((Throwable)o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(final Throwable t) {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.instance.cacheLoadTag());
        sb.append(' ');
        sb.append('[');
        sb.append(t.getMessage());
        sb.append(']');
        AppLogger.instance.getLogger().log(sb.toString());
    }
    
    static {
        instance = new ErrorLogger();
    }
    
    public ErrorLogger() {
        super(1);
    }
}
