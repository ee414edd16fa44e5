/*
 * Opens the magic camera home from the main activity and checks how it renders: loading views
 * hidden after the load, cards, toolbar, wallpaper tabs and pager, the error state, audit mode,
 * tap tracking and routing, and the go-top button. Each test must call show() first. It taps the
 * home entry, takes the fragment by its route tag and the activity-scoped view model, and waits
 * for the load. Routes are checked through the log, since ARouter logging is enabled before each
 * test.
 */
package com.mc.cpyr.module_magic_camera.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.vest.blue13wifi.ui.HomeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.effect.EffectType;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import lib.app.core.base.ui.ErrorState;
import lib.app.core.base.ui.SuccessState;
import lib.app.core.common.state.CurrentEffect;
import lib.app.core.common.viewmodel.MagicCameraViewModel;
import lib.app.core.magic.databinding.MagicFragmentMainBinding;
import lib.platform.sdk.core.AuditSwitch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi") // the start's
public class MagicCameraFragmentTest {
    private MagicCameraFragment fragment;
    private MagicFragmentMainBinding binding;
    private MagicCameraViewModel viewModel;

    @Before
    public void setUp() {
        // Makes navigation appear in the log, where logged() finds bracketed paths such as
        // [/setting/page].
        ARouter.openLog();
    }

    @After
    public void tearDown() {
        // The audit switch is a shared singleton, so it is reset here; otherwise the audit test
        // would leak into the next one.
        AuditSwitch.INSTANCE.setAuditing(false);
    }

    private void show() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.tapEntry(main, "/magic/camera/home");
        fragment = (MagicCameraFragment) main.getSupportFragmentManager().findFragmentByTag("/magic/camera/home");
        // The activity's instance is the one the fragment observes, as setting its state below
        // changes the fragment's views.
        viewModel = new ViewModelProvider(main).get(MagicCameraViewModel.class);
        // Waits up to 200 rounds of 10 ms, about two seconds of real time, for the load that
        // finishes off the main thread. It idles the main looper each round to deliver the result.
        for (int i = 0; i < 200 && viewModel.getViewState().getValue() != SuccessState.INSTANCE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further second of looper time lets posted work settle before the binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding = fragment.getBinding();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void homeShowsCardsToolbarAndWallpaperTabsThenErrorState() throws InterruptedException {
        show();
        assertEquals(View.GONE, binding.magicCameraHomeLoading.getVisibility());
        assertEquals(View.GONE, binding.magicCameraHomeLoadTip.getVisibility());
        assertEquals(2, binding.magicCameraInc.magicCameraList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.magicCameraInc.magicCameraHongBao.getVisibility());
        assertEquals(View.VISIBLE, binding.magicCameraInc.magicCameraMore.getVisibility());
        assertEquals(3, binding.magicCameraHomeTabLayout.getTabCount());
        assertEquals("风景", binding.magicCameraHomeTabLayout.getTabAt(1).getText().toString());
        assertEquals(3, binding.magicCameraHomeViewPager.getAdapter().getItemCount());
        assertEquals(3, fragment.getTabFragments().size());

        // Forcing the error state shows the loading view and tip again and clears all tab
        // fragments and tabs.
        viewModel.getViewState().setValue(ErrorState.INSTANCE);
        binding.magicCameraHomeViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.magicCameraHomeLoading.getVisibility());
        assertEquals(View.VISIBLE, binding.magicCameraHomeLoadTip.getVisibility());
        assertTrue(fragment.getTabFragments().isEmpty());
        assertEquals(0, binding.magicCameraHomeTabLayout.getTabCount());
    }

    @Test
    public void auditModeHidesTheRedEnvelopeAndSettingsOpenTheirRoute() throws InterruptedException {
        AuditSwitch.INSTANCE.setAuditing(true);
        show();
        // In audit mode the HongBao view is made invisible, keeping its space, rather than gone.
        assertEquals(View.INVISIBLE, binding.magicCameraInc.magicCameraHongBao.getVisibility());
        binding.magicCameraInc.magicCameraSetting.performClick();
        assertTrue(logged("[/setting/page]"));
    }

    @Test
    public void cardBannerAndTabTapsTrackAndRoute() throws InterruptedException {
        show();
        binding.magicCameraInc.magicCameraList.getChildAt(0).performClick();
        // The first card selects the childhood effect, then routes to the photo preview.
        assertEquals(EffectType.BACK_CHILDHOOD, CurrentEffect.INSTANCE.getType());
        assertTrue(logged("Z_home_childhood_click"));
        assertTrue(logged("[/photo/preview]"));

        binding.magicCameraInc.magicBannerAnim.performClick();
        assertTrue(logged("Z_home_banner_click"));
        assertTrue(logged("[/change/background/bg]"));

        binding.magicCameraHomeTabLayout.getTabAt(1).select();
        // The tab's text is sent as the from parameter.
        assertTrue(logged("Z_wallpaper_flow_tab_click {from=风景}"));
    }

    @Test
    public void goTopShowsAfterAScrollToTheEndAndATapBringsTheHeaderBack() throws InterruptedException {
        show();
        ((RecyclerView) fragment.getTabFragments().get(0).getView()).nestedScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-binding.appBarLayout.getTotalScrollRange(), binding.appBarLayout.getTop());
        assertEquals(View.VISIBLE, binding.magicCameraHomeGoTop.getVisibility());

        binding.magicCameraHomeGoTop.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The go-top tap expands the app bar back to top 0 and hides the button again.
        assertEquals(0, binding.appBarLayout.getTop());
        assertEquals(View.INVISIBLE, binding.magicCameraHomeGoTop.getVisibility());
    }
}
