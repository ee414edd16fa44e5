package ads.feed.data;

import android.content.Context;

import ads.feed.TabTitle;

/**
 * Feed source of the Baidu graphs. The Baidu content SDK is not available, so the tab's feed comes
 * from the news server like a plain tab's; baiduId names the Baidu app.
 */
public final class NewsRepository extends TabTitle {
    public final Context context;
    public final String baiduId;

    public NewsRepository(String tab, Context context, String baiduId) {
        super(tab);
        this.context = context;
        this.baiduId = baiduId;
    }
}
