/*
 * Concrete binding of the connecting dialog: it finds the three views that have ids and, on each
 * rebind, writes the state's SSID into the title. One dirty flag marks everything stale: setState
 * and invalidateAll set it and request a rebind, and executeBindings clears it.
 */
package app.wifi.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.wifi.data.model.wifi.WifiInfo;
import app.wifi.feature.main.model.WifiInfoState;
import com.app.module.wifi.R;

public class WifiDialogConnectingBindingImpl extends WifiDialogConnectingBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 3 are used and
     * slot 0 is not.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.connecting_progress, 1);
        sViewsWithIds.put(R.id.connecting_recycler, 2);
        sViewsWithIds.put(R.id.connecting_title_tv, 3);
    }

    /**
     * Starts with all bits set, so the first executeBindings runs; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public WifiDialogConnectingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, so the highest index in sViewsWithIds, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WifiDialogConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(WifiInfoState state) {
        mState = state;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag covers the single variable, so any change rebinds everything.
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
        // Handles no variable ids, so setState is the only way to supply the state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the values are read, so an invalidate that arrives
            // during binding marks it dirty again.
            mDirtyFlags = 0;
        }
        // A null state and a null field value both give a null title text.
        WifiInfo info = mState == null ? null : mState.getWifiInfoField().get();
        connectingTitleTv.setText(info == null ? null : info.getSsid());
    }
}
