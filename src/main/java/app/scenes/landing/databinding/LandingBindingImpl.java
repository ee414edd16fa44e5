/*
 * mapBindings fills a 4-slot array from the id table. Slot 1 is the root of the included title,
 * which gets its own TitleLayoutBindingImpl, and slots 2 and 3 are the header and content frames.
 * Each pending-state method also passes work on to the title binding, so the pair is refreshed as
 * one.
 */
package app.scenes.landing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import cn.lfandroidhhj.gmctsalloy.R;

public class LandingBindingImpl extends LandingBinding {
    /**
     * The slot numbers here must match the indexes used in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public LandingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the include's root view, so a nested binding is built on it rather than
        // cast.
        super(bindingComponent, root, 0,
                new TitleLayoutBindingImpl(bindingComponent, (View) bindings[1]),
                (FrameLayout) bindings[2], (FrameLayout) bindings[3]);
        // The included title keeps its own binding, created here on the include's root.
        setContainedBinding(titleLayout);
        setRootTag(root);
        // super has already set titleLayout, so the call to invalidateAll below can reach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating this binding also invalidates the title, so one pending-bindings pass
        // refreshes both.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the title binding has work.
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables: clearing the flags completes the bind.
            mDirtyFlags = 0;
        }
        // The title's pending bindings run after this binding's own flags are cleared, so the
        // parent goes before the child.
        executeBindingsOn(titleLayout);
    }
}
