/*
 * ApiResult whose payload is a FeedData wrapping T, adding no members.
 */
package ads.feed;

public final class TabResponse<T> extends ApiResult<FeedData<T>> {

}
