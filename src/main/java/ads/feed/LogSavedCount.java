/*
 * Success callback of the disk write in saveFeeds. It logs a tag from StringDecoder followed by
 * the number of items written, in brackets. A saved page of 12 items therefore produces the tag
 * then [12].
 */
package ads.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.base.lib.text.strings.StringDecoder;
import app.lockscreen.core.AppLogger;

public final class LogSavedCount extends Lambda implements Function1
{
    public static final LogSavedCount instance;
    
    @Override
    public Object invoke(final Object o) {
        this.logSavedCount((Integer)o);
        return Unit.INSTANCE;
    }
    
    public final void logSavedCount(final Integer n) {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.instance.cacheSaveTag());
        sb.append(' ');
        sb.append('[');
        sb.append(n);
        sb.append(']');
        AppLogger.instance.getLogger().log(sb.toString());
    }
    
    static {
        instance = new LogSavedCount();
    }
    
    public LogSavedCount() {
        super(1);
    }
}
