/*
 * Robolectric tests for the welcome startup steps: the agreement dialog (tag welcomeCof), the
 * welcome page (tag welcome), the style choice, the permission and wallpaper steps, and the
 * onceClick throttle. Each WelcomeFlow step reports through an Integer callback, which the tests
 * collect into a list. The shown helper idles the main looper and returns the dialog only while
 * its fragment exists and the dialog is showing, so null means nothing is on screen. press clicks
 * a button and idles again so any follow-up dialog appears. events reduces analytics lines to
 * their first word, the event name.
 */
package app.welcome.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.lib.core.common.state.StartupStateStore;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.analytics.core.report.AnalyticsReporter;
import app.base.core.common.util.device.AppContextHolder;
import cn.lfandroidhhj.gmctsalloy.MainActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    private Application app;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // MMKV and AppContextHolder are initialised before any activity or flow reads stored
        // state.
        MMKV.initialize(app);
        AppContextHolder.Companion.init(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup because the androidx AlertDialog requires an AppCompat
        // theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        // Undoes the computation-scheduler swap made by the onceClick test, so later tests use the
        // normal schedulers.
        RxJavaPlugins.reset();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog shown(String tag) {
        idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : (AlertDialog) f.getDialog();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private List<String> events() {
        return ShadowLog.getLogsForTag(AnalyticsReporter.TAG).stream().map(l -> l.msg.split(" ")[0])
                .collect(Collectors.toList());
    }

    @Test
    public void launcherRunsTheStepsOnAFirstStartOnly() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the first launch the agreement dialog appears; accepting it marks the startup state
        // completed, so a second launch shows nothing.
        press(shown("welcomeCof"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartupStateStore.INSTANCE.getState().isCompleted());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shown("welcomeCof"));

        // Setting app:startup:flag makes runIfNeeded run the steps again: it returns true, and the
        // completion callback has run by the time the dialog is accepted.
        MMKV.defaultMMKV().encode("app:startup:flag", true);
        List<String> done = new ArrayList<>();
        assertTrue(WelcomeSteps.runIfNeeded(activity, () -> done.add("done")));
        press(shown("welcomeCof"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("done"), done);
    }

    @Test
    public void dialogAndPageAlternateUntilOneGivesMinusOne() {
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "yy_market");
        app.getApplicationInfo().metaData = meta;
        // With CHANNEL yy_market, declining the agreement opens the page, and confirming the page
        // reopens the agreement. Accepting it then ends the step with a single -1.
        WelcomeFlow flow = new WelcomeFlow(activity);
        List<Integer> results = new ArrayList<>();
        flow.showWelcomeDialog(results::add);
        press(shown("welcomeCof"), DialogInterface.BUTTON_NEGATIVE);
        press(shown("welcome"), DialogInterface.BUTTON_POSITIVE);
        press(shown("welcomeCof"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(-1), results);

        // Accepted before: not agreeing ends at once, without the page.
        flow.showWelcomeDialog(results::add);
        press(shown("welcomeCof"), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shown("welcome"));
        assertEquals(List.of(-1, -1), results);
    }

    @Test
    public void styleComesFromTheConfigElseFromTheChannel() throws Exception {
        WelcomeFlow flow = new WelcomeFlow(activity);
        // With no stored style and no metadata the style is "0". CHANNEL "yy" gives "2", and a
        // stored app:welcome:style of "1" takes precedence over the channel.
        assertEquals("0", flow.createWelcomeStyle().call());
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "yy");
        app.getApplicationInfo().metaData = meta;
        assertEquals("2", flow.createWelcomeStyle().call());
        MMKV.defaultMMKV().encode("app:welcome:style", "1");
        assertEquals("1", flow.createWelcomeStyle().call());

        // Style "0" skips the page.
        MMKV.defaultMMKV().encode("app:welcome:style", "0");
        List<Integer> results = new ArrayList<>();
        flow.showWelcomeFragment(results::add);
        assertNull(shown("welcome"));
        // Even with the page skipped, the callback still gets -1.
        assertEquals(List.of(-1), results);
    }

    @Test
    public void permissionStepReportsAtOnceWhenGrantedElseAsksAndTracks() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        WelcomeFlow flow = new WelcomeFlow(activity);
        flow.setPermissions(perms);
        List<Integer> results = new ArrayList<>();
        shadowOf(app).grantPermissions(perms);
        flow.requestPermissions(results::add);
        // When every permission is already granted, the step reports 2 at once, makes no request
        // and logs no analytics.
        assertEquals(List.of(2), results);
        assertTrue(events().isEmpty());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        flow.requestPermissions(results::add);
        // Once CAMERA is denied, the step requests both permissions together and logs
        // app_reqpermission_show.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(perms), List.of(asked.requestedPermissions));
        assertEquals(List.of("app_reqpermission_show"), events());
        // A result with CAMERA refused (-1) still reports 2 and adds app_reqpermission_over.
        activity.onRequestPermissionsResult(asked.requestCode, perms, new int[]{0, -1});
        idle();
        assertEquals(List.of(2, 2), results);
        assertEquals(List.of("app_reqpermission_show", "app_reqpermission_over"), events());
    }

    @Test
    public void wallpaperStepReportsOneWhenDone() {
        List<Integer> results = new ArrayList<>();
        new WelcomeFlow(activity).showWallpaper(results::add);
        // The wallpaper step calls back with 1 before showWallpaper returns.
        assertEquals(List.of(1), results);
    }

    @Test
    public void onceClickLetsOneClickThroughPer500ms() {
        TestScheduler time = new TestScheduler();
        // Routing the computation scheduler to a TestScheduler means the throttle window moves
        // only when the test advances time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        View view = new View(activity);
        int[] clicks = {0};
        OnceClickKt.onceClick(view, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        time.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        view.performClick();
        // At 499 ms the window is still open, so the second and third clicks are dropped.
        assertEquals(1, clicks[0]);
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        view.performClick();
        // At exactly 500 ms the window has closed and the next click goes through.
        assertEquals(2, clicks[0]);
    }
}
