/*
 * Robolectric tests for the feed repository singleton against the local feed server. They check
 * that categories are cached for a fixed time, that pages come back parsed and filtered by
 * category, and that a prefetch writes a page to the key-value store from which getCachedFeeds
 * reads it back. Results are read with blockingFirst, while the prefetch, which finishes later, is
 * awaited through idleUntil.
 */
package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {
    private final FeedRepository repository = FeedRepository.instance;

    @Before
    public void setUp() throws Exception {
        FeedTestServer.start();
    }

    @Test
    public void categoriesAreKeptForTenMinutes() {
        // The server lists four categories, the first with channel rec and the last marked not
        // shown.
        List<NewsCate> categories = repository.getNewsCategories().blockingFirst();
        assertEquals(4, categories.size());
        assertEquals("rec", categories.get(0).getChannel());
        assertFalse(categories.get(3).isShown());
        // Within the caching window the same list instance is returned.
        assertSame(categories, repository.getNewsCategories().blockingFirst());
        // Moving Robolectric's clock past the ten-minute window forces a new fetch: a different
        // instance with equal contents.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        List<NewsCate> fetched = repository.getNewsCategories().blockingFirst();
        assertNotSame(categories, fetched);
        assertEquals(categories, fetched);
    }

    @Test
    public void fetchesPagesAndPrefetchesIntoTheDiskCache() throws Exception {
        List<NewsItem> cards = repository.getFeeds().blockingFirst();
        assertEquals(10, cards.size());
        // Parsed cards have their image tags split and their time formatted.
        assertTrue(cards.get(0).getTags() != null && !cards.get(0).getFormattedTime().isEmpty());
        // Filtering by category returns only that category's cards, eight of them here.
        List<NewsItem> tech = repository.getFeedsWithCate("tech").blockingFirst();
        assertEquals(8, tech.size());
        assertTrue(tech.stream().allMatch(item -> item.getCategory().equals("tech")));

        StringStore store = repository.getKvStore();
        // Empties the cache key and the queue so the wait below only ends when the prefetch itself
        // writes.
        store.put(FeedRepository.cacheKey, "");
        FeedRepository.pendingFeeds.clear();
        repository.prefetchFeeds();
        FeedTestServer.idleUntil(() -> {
            String json = store.get(FeedRepository.cacheKey);
            return json != null && !json.isEmpty();
        });
        // The prefetched page stays queued, and the cached copy read back from the store matches
        // it in title and tags, so the round trip through JSON keeps both.
        List<NewsItem> queued = FeedRepository.pendingFeeds.getFirst();
        List<NewsItem> cached = repository.getCachedFeeds().blockingFirst();
        assertEquals(10, cached.size());
        assertEquals(queued.get(3).getTitle(), cached.get(3).getTitle());
        assertEquals(queued.get(3).getTags(), cached.get(3).getTags());
    }
}
