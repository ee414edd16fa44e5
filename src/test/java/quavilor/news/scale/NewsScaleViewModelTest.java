/*
 * Tests the guides that NewsScaleViewModel draws over an activity: a target guide that points at a
 * view and a font guide, each added as a mask view inside the content frame. setUp initializes
 * MMKV and the context holder, then builds a plain AppCompat activity with one button. The view
 * model comes from a private ViewModelStore, so a test can clear it. Analytics events are read
 * back from the log under AnalyticsReporter's tag.
 */
package quavilor.news.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.analytics.core.report.AnalyticsReporter;
import app.base.core.common.util.device.AppContextHolder;
import quavilor.common.result.LoadResult;

@RunWith(RobolectricTestRunner.class)
public class NewsScaleViewModelTest {
    private AppCompatActivity activity;
    private ViewGroup content;
    private Button target;
    /**
     * Held in an array so the click lambda can increment it.
     */
    private final int[] clicks = {0};
    /**
     * Clearing this store calls the view model's onCleared, which the clearing test relies on.
     */
    private final ViewModelStore store = new ViewModelStore();
    private NewsScaleViewModel vm;

    @Before
    public void setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        AppContextHolder.Companion.init(ApplicationProvider.getApplicationContext());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity needs an AppCompat theme when it
        // builds its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        FrameLayout root = new FrameLayout(activity);
        target = new Button(activity);
        target.setOnClickListener(v -> clicks[0]++);
        // The button spans x 0 to 200 and y 100 to 200. A tap at (100, 150) hits its center, and
        // one at (300, 5) misses it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 100);
        lp.topMargin = 100;
        root.addView(target, lp);
        activity.setContentView(root);
        idle();
        content = activity.findViewById(android.R.id.content);
        vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(NewsScaleViewModel.class);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup mask() {
        // Child 0 is the root set in setUp and any second child is the guide's mask, so null means
        // no guide is showing.
        return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(1) : null;
    }

    /**
     * Sends a down and an up at one point, in the mask's own coordinates.
     */
    private void tap(float x, float y) {
        View mask = mask();
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private List<String> events() {
        return ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void targetGuideTracksAndStores() {
        vm.showTargetGuide(activity, target);
        assertNotNull(mask());
        // A tap on the target closes the mask and passes the click through to the button.
        tap(100, 150);
        assertNull(mask());
        assertEquals(1, clicks[0]);

        vm.showTargetGuide(activity, target);
        ((Button) mask().getChildAt(1)).performClick();
        assertNull(mask());
        vm.showTargetGuide(activity, target);
        // A tap away from the target closes the guide as a blank click.
        tap(300, 5);
        assertNull(mask());
        // Each show logs one event and each close logs how the guide was closed, in order.
        assertEquals(List.of("shade_page_show {}", "shade_size_click {}", "shade_page_show {}",
                "shade_button_click {}", "shade_page_show {}", "shade_blank_click {}"), events());
    }

    @Test
    public void fontGuideClosesAfterFiveSecondsAndTracksTheFontSize() {
        vm.showSimpleGuide(activity, target);
        assertNotNull(mask());
        // The guide is still shown at 4900 ms and gone by 5100 ms, so the automatic close falls
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNotNull(mask());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(mask());

        // Tapping the target on the font guide closes it, clicks through and logs the font size
        // value.
        vm.showSimpleGuide(activity, target);
        tap(100, 150);
        assertNull(mask());
        assertEquals(1, clicks[0]);
        assertEquals(List.of("pop_size_click {what=1.0}"), events());
    }

    @Test
    public void clearingTheViewModelClosesItsGuide() {
        vm.showTargetGuide(activity, target);
        // Clearing the store closes the guide that is showing.
        store.clear();
        assertNull(mask());
    }

    @Test
    public void loadDataFailsForAnUnknownType() {
        List<LoadResult<Fragment>> results = new ArrayList<>();
        // The result arrives after idling, with the expected failure message.
        vm.loadData(activity, "weather", results::add);
        idle();
        assertEquals("加载失败", results.get(0).getMessage());
    }
}
