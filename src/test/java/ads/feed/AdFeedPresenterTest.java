/*
 * Robolectric tests for AdFeedPresenter against the local feed server. A load with true starts a
 * fresh list and a load with false appends the next page; each result arrives in the feeds relay,
 * whose rows mix feed entries with ad rows at fixed positions. The network replies come from other
 * threads, so every step waits on the main looper through idleUntil before asserting. The tests
 * also cover a failed first load, filling one pending ad slot, and clearing the presenter.
 */
package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.page.tab.host.PageHosts;

@RunWith(RobolectricTestRunner.class)
public class AdFeedPresenterTest {
    @Before
    public void setUp() throws Exception {
        // Points the app at the local feed server before any presenter exists.
        FeedTestServer.start();
    }

    /**
     * An empty tab selects the default feed, and an unknown tab name makes the server fail.
     */
    private AdFeedPresenter presenter(String tab) {
        return new AdFeedPresenter(new TabTitle(tab), new TabReporter(tab),
                PageHosts.from(ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void pagesTheFeedWithAdRowsAndRefreshes() throws Exception {
        AdFeedPresenter presenter = presenter("");
        presenter.loadFeeds(true);
        FeedTestServer.idleUntil(() -> presenter.getFeedsRelay().getValue() != null);
        List<Object> first = new ArrayList<>(FeedTestServer.rows(presenter));
        // A page is 12 rows, with ad rows at indexes 2 and 6 and a feed entry first.
        assertEquals(12, first.size());
        assertTrue(first.get(2) instanceof AdItem);
        assertTrue(first.get(6) instanceof AdItem);
        assertTrue(first.get(0) instanceof QihuFeed);

        // Loading with false appends: the first 12 rows stay unchanged, and row 12 has a different
        // title from row 0, so it is a new page, not a repeat.
        presenter.loadFeeds(false);
        FeedTestServer.idleUntil(() -> FeedTestServer.rows(presenter).size() == 24);
        List<Object> paged = FeedTestServer.rows(presenter);
        assertEquals(first, paged.subList(0, 12));
        assertNotEquals(((FeedItem) first.get(0)).getTitle(), ((FeedItem) paged.get(12)).getTitle());

        // Loading with true again replaces the list, which shrinks back to one page of 12 rows
        // without an error.
        presenter.loadFeeds(true);
        FeedTestServer.idleUntil(() -> FeedTestServer.rows(presenter).size() == 12);
        assertFalse(presenter.getFeedsRelay().getValue().isError());
    }

    @Test
    public void failedFirstLoadIsAnErrorAndReportsRetry() throws Exception {
        // A category the server does not know fails the first load, which puts an error into the
        // relay and logs a retry event.
        AdFeedPresenter presenter = presenter("no-such-category");
        presenter.loadFeeds(true);
        FeedTestServer.idleUntil(() -> presenter.getFeedsRelay().getValue() != null);
        assertTrue(presenter.getFeedsRelay().getValue().isError());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("retryEvent")));
    }

    @Test
    public void fillsPendingAdSlotAndClearingDisposesLoads() throws Exception {
        AdFeedPresenter presenter = presenter("sport");
        presenter.loadFeeds(true);
        FeedTestServer.idleUntil(() -> presenter.getFeedsRelay().getValue() != null);
        int size = FeedTestServer.rows(presenter).size();
        // Setting the insert position to 1 makes loadPendingAds add exactly one ad row there, so
        // the row count grows by one.
        presenter.getAdsInsertPosition().setValue(1);
        presenter.loadPendingAds();
        FeedTestServer.idleUntil(() -> FeedTestServer.rows(presenter).size() == size + 1);
        assertTrue(FeedTestServer.rows(presenter).get(1) instanceof AdItem);

        // Starts a page load that is still running, so onCleared can be checked to dispose both it
        // and the composite of other subscriptions.
        presenter.loadFeeds(false);
        Disposable running = presenter.loadDisposable;
        presenter.onCleared();
        assertTrue(running.isDisposed());
        assertTrue(presenter.disposables.isDisposed());
    }
}
