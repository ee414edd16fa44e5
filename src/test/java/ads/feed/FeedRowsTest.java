/*
 * Robolectric tests for the smaller feed pieces: parsing a news item's short JSON keys, the
 * analytics events of TabReporter, and loading a served image through ImageUrlTarget with Glide.
 * Glide is torn down after each test, and the image test waits on the main looper because the
 * image bytes arrive from another thread.
 */
package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FeedRowsTest {
    @Before
    public void setUp() throws Exception {
        FeedTestServer.start();
    }

    /** Glide keeps the first test's context; each test starts it afresh. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void parseSplitsImagesAndFormatsTheTime() {
        TimeZone zone = TimeZone.getDefault();
        // The formatted time depends on the default zone, so it is pinned to UTC and restored in
        // finally even if an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // The keys are short: t is the title, p the publish time in epoch seconds and i the
            // images joined by a vertical bar.
            NewsItem item = new Gson().fromJson("{\"t\":\"A\",\"p\":\"1700000000\",\"i\":\"a.png|b.png\"}", NewsItem.class);
            item.parse();
            assertEquals(Arrays.asList("a.png", "b.png"), item.getTags());
            // 1700000000 seconds formats as 11-14 22:13 in UTC, month and day first.
            assertEquals("11-14 22:13", item.getFormattedTime());
            // The feed row holds one item per image, two here.
            assertEquals(2, new QihuFeed("qihu", item).getItems().size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void tabReporterSendsItsEvents() {
        TabReporter reporter = new TabReporter("rec");
        reporter.showMessage("m");
        reporter.showRetry();
        reporter.onSuccess("news");
        // A null error still sends an error event, with no parameters.
        reporter.onError(null);
        List<String> events = ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).collect(Collectors.toList());
        // The four events are logged in call order, each with its parameters in braces.
        assertEquals(Arrays.asList("messageEvent {}", "retryEvent {}", "successEvent {type=news}", "errorEvent {}"), events);
    }

    @Test
    public void imageUrlTargetLoadsTheServedImageIntoImageViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        // Uses the URL of a real image served by the feed server.
        String url = FeedRepository.instance.getFeedsWithCate("rec").blockingFirst().get(0).getTags().get(0);
        new ImageUrlTarget(url).loadInto(image);
        // Before the load finishes, the view shows a flat grey placeholder.
        assertEquals(0xFFF2F2F2, ((ColorDrawable) image.getDrawable()).getColor());
        // When the image arrives it fades in: the second layer of the TransitionDrawable is the
        // loaded bitmap.
        FeedTestServer.idleUntil(() -> image.getDrawable() instanceof TransitionDrawable);
        assertTrue(((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
    }
}
