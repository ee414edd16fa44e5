/*
 * Drives GuideFactory's two overlays over a button placed at a known spot. setUp lays the target
 * out at left 50 and top 100 with a size of 200 by 100, so the point 150,150 falls on it and 5,5
 * does not. show() wires every callback to append a label to calls, and the tests check those
 * labels and their order. The overlay is found as the second child of the activity's content view,
 * on top of the test layout.
 */
package app.guide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideFactoryTest {
    private AppCompatActivity activity;
    private ViewGroup content;
    private Button target;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme is set before setup, so the AppCompatActivity can be created with
        // it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        FrameLayout root = new FrameLayout(activity);
        target = new Button(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 100);
        lp.leftMargin = 50;
        lp.topMargin = 100;
        root.addView(target, lp);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        content = activity.findViewById(android.R.id.content);
    }

    private ViewGroup mask() {
        // The test's own layout is child 0 and a guide overlay is child 1; a null result means no
        // guide is shown.
        return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(1) : null;
    }

    private boolean tap(View view, float x, float y) {
        // Returns whether the down event was taken; the up event follows so that the touch
        // completes as a tap.
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return taken;
    }

    private void show() {
        // The target callback records target only when it is handed the target view itself.
        GuideFactory.INSTANCE.showGuide(activity, target, v -> calls.add(v == target ? "target" : "?"),
                v -> calls.add("mask"), v -> calls.add("refuse"), b -> calls.add("show " + b), b -> calls.add("dismiss " + b));
    }

    @Test
    public void showGuideMasksAndRoutesTaps() {
        show();
        ViewGroup mask = mask();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap drawn = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(drawn));
        // Outside the target the mask is dimmed at alpha 178; inside the cut-out, at 150,150, it
        // is fully clear.
        assertEquals(178, drawn.getPixel(5, 5) >>> 24);
        assertEquals(0, drawn.getPixel(150, 150) >>> 24);

        ((Button) mask.getChildAt(1)).performClick();
        assertSame(mask, mask());
        // A tap on the target area then closes the mask and reports the target after the refusal.
        tap(mask, 150, 150);
        assertEquals(null, mask());
        assertEquals(List.of("show true", "refuse", "target", "dismiss true"), calls);

        calls.clear();
        show();
        // A tap on the dimmed area reports mask and closes the guide.
        tap(mask(), 5, 5);
        assertEquals(List.of("show true", "mask", "dismiss true"), calls);
        assertEquals(null, mask());
    }

    @Test
    public void simpleGuideLetsOutsideTapsThroughAndCloses() {
        GuideFactory.INSTANCE.showSimpleGuide(activity, target, v -> calls.add("target"),
                b -> calls.add("show"), b -> calls.add("dismiss"));
        // The simple guide's mask has one child, without the full guide's refuse button.
        assertEquals(1, mask().getChildCount());
        // Not taken: the touch goes on to the views below.
        assertFalse(tap(mask(), 5, 5));
        assertEquals(null, mask());
        assertEquals(List.of("show", "dismiss"), calls);

        calls.clear();
        // Null show and dismiss callbacks are accepted; a tap on the target still reaches the
        // target callback and closes the mask.
        GuideFactory.INSTANCE.showSimpleGuide(activity, target, v -> calls.add("target"), null, null);
        tap(mask(), 150, 150);
        assertEquals(List.of("target"), calls);
        assertEquals(null, mask());
    }
}
