package ads.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.core.common.util.device.DeviceCheck;
import feed.server.FeedServer;

/** Starts the feed server stand-in once and points the app at it; Glide starts afresh. */
final class FeedTestServer {
    private static FeedServer server;

    static synchronized void start() throws Exception {
        DeviceCheck.Companion.init(ApplicationProvider.getApplicationContext());
        Glide.tearDown();
        if (server == null) {
            server = new FeedServer(0, Paths.get(FeedServer.DATA));
            System.setProperty("server.feeds.service.example", server.url());
        }
    }

    /** Runs the main looper until done holds (network replies come from other threads). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<Object> rows(AdFeedPresenter presenter) {
        return presenter.getFeedsRelay().getValue().getData();
    }
}
