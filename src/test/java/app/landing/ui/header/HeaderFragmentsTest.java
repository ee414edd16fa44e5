/*
 * Shows each landing header type through the LandingViewModel's header presenter in a plain
 * activity, then checks what the resulting fragment displays. The choreographer is paused, so
 * frames run only as idleFor moves the clock in 50 ms steps and the Lottie animations advance
 * under the test's control. The clean header is checked over time: its texts stay hidden during
 * the intro and appear once the intro has played twice, after which the animation moves on to a
 * longer frame range. The speed header shows a percentage from 20 to 30, with its digits set in a
 * larger size.
 */
package app.landing.ui.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.scenes.landing.model.HeaderType;
import app.scenes.landing.ui.home.LandingViewModel;
import app.scenes.landing.ui.home.ViewModelFactory;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class HeaderFragmentsTest {
    private AppCompatActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // Frames run only when the test advances the clock.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The container needs an id so the fragment can be added to it and found again by that id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // Lets the first layout and frames run before a test shows a header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Fragment show(HeaderType type) {
        // The view model comes from the activity's ViewModelStore, so repeated calls reach the
        // same presenter.
        new ViewModelProvider(activity, new ViewModelFactory()).get(LandingViewModel.class)
                .getHeaderPresenter().showHeader(activity, container, type);
        // Gives the fragment transaction and its first frames time to run; the fragment is then
        // looked up in the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.getSupportFragmentManager().findFragmentById(container.getId());
    }

    private static void awaitComposition(LottieAnimationView lottie) throws InterruptedException {
        // The composition arrives asynchronously, so this polls up to 500 rounds of 10 ms, about
        // five seconds, idling the looper each round to deliver it; it returns without failing if
        // the composition never loads.
        for (int i = 0; i < 500 && lottie.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Moves the clock on in frame-sized steps, so the animation sees each frame. */
    private static void advance(int millis) {
        // For 1500 ms this runs 30 steps of 50 ms; for 2000 ms it runs 40.
        for (int i = 0; i < millis; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void defaultHeaderShowsSceneNameAndDescription() {
        DefaultHeaderFragment header = (DefaultHeaderFragment) show(HeaderType.DEFAULT);
        assertEquals(activity.getString(R.string.landing_scene_name),
                header.getBinding().landingHeaderDetailNameTv.getText().toString());
        assertEquals(activity.getString(R.string.landing_scene_description),
                header.getBinding().landingHeaderDetailDescTv.getText().toString());
    }

    @Test
    public void cleanHeaderRevealsTextsAfterTheIntroAndPlaysTheRest() throws Exception {
        CleanHeaderFragment header = (CleanHeaderFragment) show(HeaderType.CLEAN);
        LottieAnimationView lottie = header.getBinding().landingHeaderLottie;
        awaitComposition(lottie);
        // The name stays hidden while the intro plays.
        assertEquals(View.GONE, header.getBinding().landingHeaderNameTv.getVisibility());
        // At first the animation is capped at frame 30, the end of the intro.
        assertEquals(30, (int) lottie.getMaxFrame());
        assertTrue(lottie.isAnimating());

        // The intro (30 frames at 30 fps) plays twice.
        advance(1500);
        // At 1.5 s the second intro pass is still running, so the description is still hidden.
        assertEquals(View.GONE, header.getBinding().landingHeaderDescTv.getVisibility());
        advance(2000);
        // By 3.5 s both passes are over, and both texts are shown.
        assertEquals(View.VISIBLE, header.getBinding().landingHeaderNameTv.getVisibility());
        assertEquals(View.VISIBLE, header.getBinding().landingHeaderDescTv.getVisibility());
        assertEquals(activity.getString(R.string.landing_scene_name),
                header.getBinding().landingHeaderNameTv.getText().toString());
        // The animation now plays the range from frame 30 to frame 268.
        assertEquals(30, (int) lottie.getMinFrame());
        assertEquals(268, (int) lottie.getMaxFrame());
        // A frame past 30 shows that the later range has started.
        assertTrue(lottie.getFrame() > 30);
    }

    @Test
    public void speedHeaderPlaysAndHighlightsAPercentageFrom20To30() throws Exception {
        SpeedHeaderFragment header = (SpeedHeaderFragment) show(HeaderType.SPEED);
        awaitComposition(header.getBinding().landingHeaderLottie);
        assertTrue(header.getBinding().landingHeaderLottie.isAnimating());
        assertEquals("手机加速成功", header.getBinding().landingHeaderNameTv.getText().toString());
        CharSequence desc = header.getBinding().landingHeaderDescTv.getText();
        // The text is digits followed by a percent sign, and the digits are parsed as the value.
        String digits = desc.toString().substring(0, desc.length() - 1);
        assertTrue(desc.toString().endsWith("%"));
        int value = Integer.parseInt(digits);
        assertTrue(value >= 20 && value <= 30);
        Spanned spanned = (Spanned) desc;
        AbsoluteSizeSpan[] spans = spanned.getSpans(0, desc.length(), AbsoluteSizeSpan.class);
        // A single AbsoluteSizeSpan of size 44 covers exactly the digits, from 0 up to the percent
        // sign; for 25% it spans 0 to 2.
        assertEquals(1, spans.length);
        assertEquals(44, spans[0].getSize());
        assertEquals(0, spanned.getSpanStart(spans[0]));
        assertEquals(digits.length(), spanned.getSpanEnd(spans[0]));
    }
}
