package ads.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The data object of the list responses: {"items": [...]}.
 */
public final class FeedData<T> {
    @SerializedName("items")
    private T items;

    public final T getItems() {
        return items;
    }
}
