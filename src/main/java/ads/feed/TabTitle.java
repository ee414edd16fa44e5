package ads.feed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Feed source of one tab: the messages of its category, or the cards when the tab is empty. The
 * server keeps the paging, so page and size are not sent.
 */
public class TabTitle implements FeedRepository.FeedSource {
    public final String tab;

    public TabTitle(String tab) {
        this.tab = tab;
    }

    @Override
    public Observable<List<NewsCate>> getNewsCategories() {
        return FeedRepository.instance.getNewsCategories();
    }

    @Override
    public Observable<List<NewsItem>> getFeeds(int page, int size) {
        FeedRepository repository = FeedRepository.instance;
        return tab.isEmpty() ? repository.getFeeds() : repository.getFeedsWithCate(tab);
    }
}
