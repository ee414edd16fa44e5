package ads.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;

import java.net.URI;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.core.common.util.device.AppContextHolder;
import feed.server.FeedServer;

/** Starts the feed server stand-in once and points the app at it; Glide starts afresh. */
public final class FeedTestServer {
    private static FeedServer server;
    private static int port;

    /** Serves again at the same address after a stop (the app's API keeps its first address). */
    public static synchronized void start() throws Exception {
        AppContextHolder.Companion.init(ApplicationProvider.getApplicationContext());
        Glide.tearDown();
        if (server == null) {
            server = new FeedServer(port, Paths.get(FeedServer.DATA));
            port = URI.create(server.url()).getPort();
            System.setProperty("server.feeds.service.example", server.url());
        }
    }

    static synchronized void stop() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until done holds (network replies come from other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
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
