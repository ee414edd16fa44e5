/*
 * Concrete binding for the message dialog. The construction path collects the three views by id
 * into an array, wraps the nested button layout in its own binding, and tags the root view. It
 * then marks itself dirty. The layout has no variables, so a rebind only clears the dirty flag.
 */
package com.app.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.app.module.wifi.R;

public class WifiDialogCommonBindingImpl extends WifiDialogCommonBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_btn_include, 1);
        sViewsWithIds.put(R.id.common_content_tv, 2);
        sViewsWithIds.put(R.id.common_title_tv, 3);
    }

    /**
     * All bits are set, so the binding counts as pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public WifiDialogCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 4 is the root plus the three mapped views. The null means no include table, so
        // the nested layout is found by its id instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WifiDialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root view of the included button layout, which bind turns into that
        // layout's binding.
        super(bindingComponent, root, WifiIncludeDialogButtonsBinding.bind((View) bindings[1]), (TextView) bindings[2], (TextView) bindings[3]);
        // Tags the root with this binding so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because there are no variables whose changes need their own bits.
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views. Clearing the flag is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
