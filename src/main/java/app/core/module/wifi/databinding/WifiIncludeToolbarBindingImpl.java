/*
 * Fills the toolbar binding from the layout root and its one child with an id. It then tracks one
 * dirty flag, set by invalidateAll and cleared by executeBindings. With no variables or observed
 * fields, executing the bindings only clears that flag.
 */
package app.core.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.core.module.wifi.R;

public class WifiIncludeToolbarBindingImpl extends WifiIncludeToolbarBinding {
    /**
     * Only the toolbar needs a slot here; the container is the root, which always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    private long mDirtyFlags = -1L;

    public WifiIncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WifiIncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to FrameLayout, so the layout's root must be a FrameLayout or
        // construction throws ClassCastException.
        super(bindingComponent, root, (Toolbar) bindings[1], (FrameLayout) root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
}
