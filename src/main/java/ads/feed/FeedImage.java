package ads.feed;

import android.view.View;

/**
 * A sub-item of a FeedItem row (an image of a news item) that fills a view of the row.
 */
public abstract class FeedImage {
    public abstract void loadInto(View view);
}
