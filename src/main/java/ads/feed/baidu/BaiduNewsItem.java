package ads.feed.baidu;

import ads.feed.NewsItem;

/**
 * A news item given by the Baidu content source.
 */
public class BaiduNewsItem extends NewsItem {
}
