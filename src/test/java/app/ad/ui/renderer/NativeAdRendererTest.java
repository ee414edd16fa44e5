/*
 * Checks two native-ad renderers against the same kind of AdNativeData, built by data(). Each test
 * inflates a renderer's view into a FrameLayout and binds the generated view binding to its root.
 * It then compares the text, the logo visibility, the lists passed to the exposure callback and
 * the views passed to the click callback. The exposure callback appends each reported list to
 * exposed and the click callback appends to clicks, so the sizes of those lists show how often
 * each callback ran.
 */
package app.ad.ui.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.core.sdk.nativead.data.AdNativeData;
import app.ad.ui.databinding.AdRenderFullNativeBinding;
import app.ad.ui.databinding.AdRenderNewsNativeBinding;
import cn.lfandroidhhj.gmctsalloy.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {
    private Activity activity;
    /**
     * Each element is one list of views the renderer reported; the size of this list counts the
     * reports.
     */
    private final List<List<View>> exposed = new ArrayList<>();
    private final List<View> clicks = new ArrayList<>();
    private View adView;
    /**
     * A small non-null bitmap is enough for the logo view to be shown; passing null to data()
     * instead leaves the logo GONE, as the news test checks.
     */
    private final Bitmap logo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adView = new View(activity);
    }

    /**
     * The ad's media view is adView, and both callbacks record into the test's lists; the Kotlin
     * exposure lambda has to return Unit.INSTANCE.
     */
    private AdNativeData data(Bitmap logo) {
        return new AdNativeData(adView, null, "title", "desc", "Open", logo,
                views -> {
                    exposed.add(views);
                    return Unit.INSTANCE;
                }, clicks::add);
    }

    @Test
    public void fullRendererFillsItsViewsAndReportsThemAtOnceWhenAttached() {
        FrameLayout parent = new FrameLayout(activity);
        // The parent is attached before createView, so the renderer can report its views as soon
        // as its root is added.
        activity.setContentView(parent);
        View root = new FullNativeAdRenderer().createView(activity, parent, data(logo));
        // Idling the main looper runs anything posted to it before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        AdRenderFullNativeBinding b = AdRenderFullNativeBinding.bind(root);
        assertSame(parent, root.getParent());
        // The ad's own media view ends up as the first child of the container.
        assertSame(adView, b.containerLayout.getChildAt(0));
        assertEquals("title", b.adTitleTv.getText().toString());
        assertEquals("desc", b.adDescTv.getText().toString());
        assertEquals("Open", b.adBtnTv.getText().toString());
        assertEquals(View.VISIBLE, b.adLogoIv.getVisibility());
        assertEquals(1, exposed.size());
        // The comparison is element by element, so the order in which the renderer reports its
        // views matters.
        assertEquals(List.of(b.containerLayout, b.adIconIv, b.adTitleTv, b.adDescTv, b.adLottie, b.adBtnTv), exposed.get(0));
        // A click on the click area reaches the click callback with that same view.
        b.adClickArea.performClick();
        assertEquals(List.of(b.adClickArea), clicks);
    }

    @Test
    public void newsRendererReportsItsViewsOnTheFirstAttachOnly() {
        FrameLayout parent = new FrameLayout(activity);
        View root = new NewsNativeAdRenderer().createView(activity, parent, data(null));
        ImageView logoView = root.findViewById(R.id.ad_logo_iv);
        assertEquals(View.GONE, logoView.getVisibility());
        assertEquals("Open", ((TextView) root.findViewById(R.id.ad_btn)).getText().toString());
        // The parent is not attached yet, so nothing has been reported.
        assertEquals(0, exposed.size());

        // Attach, detach and attach again: a single report afterwards shows the renderer reports
        // on the first attach only.
        activity.setContentView(parent);
        ((ViewGroup) parent.getParent()).removeView(parent);
        activity.setContentView(parent);
        AdRenderNewsNativeBinding b = AdRenderNewsNativeBinding.bind(root);
        assertEquals(1, exposed.size());
        assertEquals(List.of(b.containerLayout, b.adTitleTv, b.adDescTv, b.adBtn), exposed.get(0));
    }
}
