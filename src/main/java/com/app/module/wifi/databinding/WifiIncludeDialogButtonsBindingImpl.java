/*
 * Concrete binding for the button row. Its three views are collected by id into slots 1 to 3, and
 * the root is tagged so bind can find the binding again. The layout has no variables, so the dirty
 * flag is the only state and a rebind only clears it.
 */
package com.app.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.app.module.wifi.R;

public class WifiIncludeDialogButtonsBindingImpl extends WifiIncludeDialogButtonsBinding {
    /**
     * Slot 1 is the divider, slot 2 the left button and slot 3 the right button; the constructor
     * casts in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_btn, 1);
        sViewsWithIds.put(R.id.left_btn, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public WifiIncludeDialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: the root plus three views. There are no further includes, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WifiIncludeDialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (Button) bindings[2], (Button) bindings[3]);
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
        // Rejects every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
