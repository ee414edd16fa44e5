package app.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.landing.ui.header.CleanHeaderFragment;
import app.landing.ui.header.DefaultHeaderFragment;
import app.scenes.landing.model.HeaderType;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class LandingFragmentTest {
    private AppCompatActivity activity;
    private LandingFragment fragment;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = LandingFragment.Factory.create(results::add);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleAndOneHeaderTypeForHeaderAndContent() {
        Toolbar toolbar = fragment.getBinding().titleLayout.toolbar;
        assertEquals(activity.getString(R.string.landing_scene_title), toolbar.getTitle().toString());
        Fragment header = activity.getSupportFragmentManager().findFragmentById(R.id.header_layout);
        HeaderType type = header instanceof CleanHeaderFragment ? HeaderType.CLEAN : HeaderType.DEFAULT;
        assertTrue(header instanceof CleanHeaderFragment || header instanceof DefaultHeaderFragment);
        assertEquals(fragment.getBinding().headerLayout, header.getView().getParent());
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertEquals(type.name(), content.getTag());
    }

    @Test
    public void backHandsTrueOnceThenClosesAndStopsWhenTheScreenIsGone() {
        Toolbar toolbar = fragment.getBinding().titleLayout.toolbar;
        ImageButton navButton = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navButton = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertNotNull(navButton);
        navButton.performClick();
        assertEquals(List.of(true), results);
        assertNull(fragment.getBoundViewModel().getCloseEvent().getValue());

        activity.onBackPressed();
        assertEquals(List.of(true), results);
        assertEquals(Boolean.TRUE, fragment.getBoundViewModel().getCloseEvent().getValue());

        fragment.getBoundViewModel().getCloseEvent().setValue(null);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        activity.onBackPressed();
        assertNull(fragment.getBoundViewModel().getCloseEvent().getValue());
        assertTrue(activity.isFinishing());
    }
}
