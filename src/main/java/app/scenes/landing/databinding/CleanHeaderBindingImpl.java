/*
 * The table maps each view id to a slot, and mapBindings walks the root into a 4-slot array. The
 * views in slots 1 to 3 fill the parent's fields in that order. The layout has no variables, so a
 * bind only clears the dirty flag.
 */
package app.scenes.landing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import cn.lfandroidhhj.gmctsalloy.R;

public class CleanHeaderBindingImpl extends CleanHeaderBinding {
    /**
     * The slot numbers here must match the indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.landing_header_lottie, 1);
        sViewsWithIds.put(R.id.landing_header_name_tv, 2);
        sViewsWithIds.put(R.id.landing_header_desc_tv, 3);
    }

    // Non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public CleanHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the array, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CleanHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        // This marks the binding dirty so that the first pending-bindings pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; the field starts at -1, so hasPendingBindings is already true
            // before this line.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, returning false reports every variable id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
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
