/*
 * Binds the title layout. Only the toolbar is found by id; the root view itself becomes the header
 * LinearLayout. The layout has no variables, so the binding cycle reduces to one dirty flag.
 * Construction and invalidateAll set it, and executeBindings clears it.
 */
package app.scenes.landing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import cn.lfandroidhhj.gmctsalloy.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar needs an id slot, because the header layout is taken from the root
        // parameter and not from the array.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, so the toolbar is found at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of root requires the top view of the layout to be a LinearLayout; any other
        // type throws ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) root, (Toolbar) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, and after each invalidateAll, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    }
}
