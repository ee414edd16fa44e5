package com.frame.lib.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose view comes from a data binding: the binding of getLayoutId, or, when that
 * is -1, the one onCreateBinding makes. Shown as a dialog, or added to a container as a page.
 */
public abstract class BaseBindingDialogFragment extends DialogFragment {
    private ViewDataBinding viewBinding;

    public abstract int getLayoutId();

    public ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    }

    public int getContainerId() {
        return -1;
    }

    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = onCreateBinding(inflater, container);
        viewBinding.setLifecycleOwner(getViewLifecycleOwner());
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewBinding != null) {
            viewBinding.unbind();
            viewBinding = null;
        }
    }
}
