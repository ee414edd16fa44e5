/*
 * Maps each TabResponse from FeedRepository.getFeedsWithCate into its NewsItem list. It calls
 * parse on every item in place and returns that same list object.
 */
package ads.feed;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CachedFeedMapper<T, R> implements Function
{
    public static final CachedFeedMapper instance;
    
    @Override
    public Object apply(final Object o) {
        return this.apply((TabResponse)o);
    }
    
    public final List<NewsItem> apply(final TabResponse<List<NewsItem>> tabResponse) {
        final FeedData<List<NewsItem>> data = tabResponse.getData();
        if (data != null) {
            final List<NewsItem> list = data.getItems();
            if (list != null) {
                final Iterator<NewsItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().parse();
                }
                return list;
            }
        }
        // A null data block or a null item list becomes an empty list, so subscribers never
        // receive null. For example, a response whose data has no items emits an empty list.
        return CollectionsKt.emptyList();
    }
    
    static {
        instance = new CachedFeedMapper<>();
    }
}
