/*
 * Concrete binding for the network menu. Its views are collected by id, as in the other dialog
 * bindings. setWifiInfo stores the network and schedules a rebind, and the rebind writes the
 * network's SSID into the title.
 */
package com.app.module.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.wifi.data.model.wifi.WifiInfo;
import com.app.module.wifi.R;

public class WifiDialogMenuBindingImpl extends WifiDialogMenuBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.menu_cancel_tv, 1);
        sViewsWithIds.put(R.id.menu_recycler, 2);
        sViewsWithIds.put(R.id.menu_title_tv, 3);
    }

    /**
     * All bits are set, so the first rebind always runs.
     */
    private long mDirtyFlags = -1L;

    public WifiDialogMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WifiDialogMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the order of the slots in sViewsWithIds: 1 is the cancel button, 2
        // the list, 3 the title.
        super(bindingComponent, root, (Button) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWifiInfo(WifiInfo wifiInfo) {
        mWifiInfo = wifiInfo;
        // The title is not updated here. It changes when the scheduled rebind runs
        // executeBindings.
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
        // Returns false for every id, so the network can only be set through setWifiInfo.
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
        // A null network sets null text, which TextView shows as empty, so clearing the network
        // blanks the title.
        menuTitleTv.setText(mWifiInfo == null ? null : mWifiInfo.getSsid());
    }
}
