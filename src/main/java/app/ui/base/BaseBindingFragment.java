/*
 * Base for fragments whose view is a data-binding layout. createContentView asks the subclass for
 * the binding, keeps it and returns its root, and the other lifecycle hooks drive that binding.
 * After onActivityCreated the fragment becomes the binding's lifecycle owner one frame later,
 * through Choreographer. onResume flushes pending bindings, and onDestroyView unbinds, drops the
 * lifecycle owner and clears the view cache. binding is null until createContentView runs, so the
 * later hooks depend on that order.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {
    public T binding;
    /**
     * Never assigned in this class; clearViewCache clears it only if a subclass has filled it.
     */
    public HashMap childViewCache;



    /**
     * Called from createContentView with its inflater and parent. The returned binding is kept in
     * binding, and its root becomes the fragment's view.
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public final void scheduleBindingUpdate() {
        // The owner is set in a frame callback, not straight away, so it takes effect on the next
        // frame after onActivityCreated.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                BaseBindingFragment.this.getBinding().setLifecycleOwner(BaseBindingFragment.this);
            }
        });
    }

    public final T getBinding() {
        return this.binding;
    }

    // The view comes from the binding, so there is no layout id.
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.childViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        scheduleBindingUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes before the owner is cleared, and the view cache is cleared last.
        T t = this.binding;
        t.unbind();
        t.setLifecycleOwner(null);
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies binding changes made while the fragment was paused before it is shown again.
        this.binding.executePendingBindings();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }
}
