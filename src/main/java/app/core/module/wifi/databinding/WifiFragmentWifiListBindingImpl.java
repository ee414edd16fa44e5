/*
 * Fills the list binding by looking up its four views once in the constructor. It then keeps one
 * dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it. No
 * variables or observed fields exist, so a rebind changes no view.
 */
package app.core.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import app.core.module.wifi.R;
import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout;
import com.vellafen.widget.refreshlayout.recycler.XRecyclerView;

public class WifiFragmentWifiListBindingImpl extends WifiFragmentWifiListBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so these
     * slots run from 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.wifi_list_ad_layout, 2);
        sViewsWithIds.put(R.id.wifi_list_recycler, 3);
        sViewsWithIds.put(R.id.wifi_list_refresh, 4);
    }

    /**
     * All bits set at first, so the binding is pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WifiFragmentWifiListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WifiFragmentWifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included toolbar's root view, so it is turned into a
        // WifiIncludeToolbarBinding instead of being cast.
        super(bindingComponent, root, WifiIncludeToolbarBinding.bind((View) bindings[1]), (FrameLayout) bindings[2], (XRecyclerView) bindings[3], (XSwipeRefreshLayout) bindings[4]);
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
        // The layout declares no variables, so every id is refused.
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
