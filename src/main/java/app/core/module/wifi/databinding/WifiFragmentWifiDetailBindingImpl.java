/*
 * Fills the detail binding by looking up its views once in the constructor. It then tracks one
 * dirty flag, set on invalidation and cleared when bindings run. With no variables or observed
 * fields, running the bindings does nothing but clear that flag.
 */
package app.core.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.core.module.wifi.R;

public class WifiFragmentWifiDetailBindingImpl extends WifiFragmentWifiDetailBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so these
     * slots start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.wifi_detail_name_tv, 2);
        sViewsWithIds.put(R.id.wifi_detail_signal_tv, 3);
        sViewsWithIds.put(R.id.wifi_detail_security_tv, 4);
        sViewsWithIds.put(R.id.wifi_detail_state_tv, 5);
    }

    /**
     * Starts with all bits set, so a binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WifiFragmentWifiDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WifiFragmentWifiDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar's root view, so it is wrapped in its own binding
        // rather than cast.
        super(bindingComponent, root, WifiIncludeToolbarBinding.bind((View) bindings[1]), (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run later; until it does, hasPendingBindings reports true.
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
