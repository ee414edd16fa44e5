/*
 * Robolectric test of BaseBindingFragment with a BaseViewModel. The Screen subclass supplies the
 * view model and an inflated BaseItemBinding, and counts each hook call. The test adds Screen to
 * an AppCompatActivity and pushes UiEvent values into the view model's uiEvents LiveData. It then
 * checks which hook, toast or error log each event produces. Finally it cycles the activity and
 * removes the fragment to check the first-start hook and the binding's lifecycle owner.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.base.core.common.util.device.AppContextHolder;
import app.ui.databinding.items.BaseItemBinding;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    /**
     * The counters record how often the base class calls each hook. viewModel is a field, so the
     * test reads the same instance the fragment uses.
     */
    public static class Screen extends BaseBindingFragment<BaseItemBinding> {
        final BaseViewModel viewModel = new BaseViewModel();
        int firstStarts, shown, hidden;

        @Override
        public BaseViewModel createViewModel() {
            return viewModel;
        }

        @Override
        public BaseItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            return BaseItemBinding.inflate(inflater, container, false);
        }

        @Override
        public void onFirstStart() {
            firstStarts++;
        }

        @Override
        public void onLoadingShown() {
            shown++;
        }

        @Override
        public void onLoadingHidden() {
            hidden++;
        }
    }

    @Test
    public void uiEventsReachTheHooksAndTheBindingFollowsTheLifecycle() {
        AppContextHolder.Companion.init(ApplicationProvider.getApplicationContext());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Screen screen = new Screen();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen).commitNow();
        // commitNow attaches the fragment at once; idling the looper runs any work it posted
        // before the binding is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        BaseItemBinding binding = screen.getBinding();
        // The binding's root is the fragment's view, its lifecycle owner is the fragment, and no
        // bindings are left pending.
        assertSame(binding.getRoot(), screen.getView());
        assertSame(screen, binding.getLifecycleOwner());
        assertFalse(binding.hasPendingBindings());

        // The cast lets the test set values directly; setValue on the main thread delivers each
        // event at once to the started fragment.
        MutableLiveData<UiEvent> events = (MutableLiveData<UiEvent>) screen.viewModel.getUiEvents();
        events.setValue(ShowLoadingEvent.INSTANCE);
        events.setValue(new ShowLoadingEvent());
        events.setValue(HideLoadingEvent.INSTANCE);
        events.setValue(new ErrorEvent("boom"));
        events.setValue(new ErrorEvent(null));
        // Five events give one onLoadingShown call and three onLoadingHidden calls.
        // ErrorEvent("boom") also raises a toast with its text and logs it at error level under
        // the tag Screen.
        assertEquals(1, screen.shown);
        assertEquals(3, screen.hidden);
        assertEquals("boom", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("Screen").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.equals("boom")));

        // A pause and resume does not call onFirstStart again, so the count stays at one.
        controller.pause().resume();
        assertEquals(1, screen.firstStarts);

        controller.get().getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        // Removing the fragment destroys its view, and the binding's lifecycle owner is cleared to
        // null.
        assertNull(binding.getLifecycleOwner());
    }
}
