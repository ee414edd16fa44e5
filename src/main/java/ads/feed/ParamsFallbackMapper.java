/*
 * flatMap function for AdParamsLoader.updateParams. It drops the loaded cost and returns the empty
 * stream, so subscribers see only completion.
 */
package ads.feed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public final class ParamsFallbackMapper<T, R> implements Function<Long, ObservableSource<? extends FeedItem>> {

    public static final ParamsFallbackMapper instance = new ParamsFallbackMapper();

    @Override
    public final ObservableSource<? extends FeedItem> apply(Long it) {
        return AdParamsLoader.emptyParamsOf(AdParamsLoader.instance);
    }
}
