/*
 * Base fragment that turns a view model's UI events into loading and error hooks and runs a start
 * hook once. onCreate gets the view model from createViewModel and observes its getUiEvents with
 * this fragment as owner. An ErrorEvent hides loading, logs its message under the subclass's
 * simple class name and shows it as a toast; show and hide loading events call the matching
 * overridable hooks. onResume calls dispatchFirstStart, which uses hasStarted so onFirstStart runs
 * once per instance.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.client.main.ui.toast.ToastHelper;
import app.framework.core.android.ui.fragment.CoreFragment;
import app.framework.core.android.util.log.VLog;
import app.framework.core.android.util.log.VLog.ScopedLogger;

public abstract class BaseFragment extends CoreFragment {

    public boolean hasStarted;
    public HashMap viewCache;

    /**
     * Static so the inner observer can log under the outer fragment's tag.
     */
    public static final ScopedLogger logFor(BaseFragment who) {
        return who.createScopedLog();
    }

    public void showError(String errMsg) {
        // Subclasses can override this to show errors in some other way than the toast.
        ToastHelper.showToast(ToastHelper.INSTANCE, errMsg, null, false, 6, null);
    }

    final class UiEventObserver implements Observer<UiEvent> {
        UiEventObserver() {
        }

        @Override
        public final void onChanged(UiEvent uiEvent) {
            // Loading is hidden before the message is checked, so a null message still ends
            // loading but logs and shows nothing.
            if (uiEvent instanceof ErrorEvent) {
                BaseFragment.this.onLoadingHidden();
                String message = ((ErrorEvent) uiEvent).getMessage();
                if (message != null) {
                    BaseFragment.logFor(BaseFragment.this).error(message);
                    BaseFragment.this.showError(message);
                    return;
                }
                return;
            }
            // Show and hide are matched by equality with their singletons; any other UiEvent
            // subtype is ignored.
            if (Intrinsics.areEqual(uiEvent, ShowLoadingEvent.INSTANCE)) {
                BaseFragment.this.onLoadingShown();
            } else if (Intrinsics.areEqual(uiEvent, HideLoadingEvent.INSTANCE)) {
                BaseFragment.this.onLoadingHidden();
            }
        }
    }

    /**
     * Called once from observeEvents during onCreate; the result must provide getUiEvents.
     */
    public abstract BaseViewModel createViewModel();

    public void onFirstStart() {
    }

    public void onLoadingHidden() {
    }

    public void onLoadingShown() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Runs onFirstStart() only on the first resume.
    public final void dispatchFirstStart() {
        // hasStarted is never reset here, so later resumes skip the hook even after the view is
        // recreated.
        if (this.hasStarted) {
            return;
        }
        this.hasStarted = true;
        onFirstStart();
    }

    public final ScopedLogger createScopedLog() {
        return VLog.scoped(getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be of this type; any other host fails here.
        FragmentActivity host = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        observeEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstStart();
    }

    public final void observeEvents() {
        // With this fragment as the owner, the observer's lifetime follows the fragment's
        // lifecycle.
        createViewModel().getUiEvents().observe(this, new UiEventObserver());
    }
}
