/*
 * Unwraps the category list from an ApiResult for FeedRepository.getNewsCategories. It returns an
 * empty list when the data is null, so the value stored in the category cache is never null.
 */
package ads.feed;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryMapper<T, R> implements Function
{
    public static final CategoryMapper instance;
    
    @Override
    public Object apply(final Object o) {
        return this.apply((ApiResult)o);
    }
    
    public final List<NewsCate> apply(final ApiResult<List<NewsCate>> cateResponse) {
        final List<NewsCate> list = cateResponse.getData();
        return list == null ? CollectionsKt.emptyList() : list;
    }
    
    static {
        instance = new CategoryMapper<>();
    }
}
