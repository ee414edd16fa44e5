/*
 * Shares the binding and view model between lifecycle steps. onCreateView creates the binding;
 * onViewCreated gives it the view lifecycle and obtains the view model. Both getters return null
 * until those steps have run, so subclass init code can rely on them only from initData onward.
 */
package com.module.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Fragment on a data-bound layout: inflates getLayoutId(), then, once the view exists, creates the
 * view model and calls initData(), initView() and the no-argument onViewCreated().
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B mBinding;
    private VM mViewModel;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract VM createViewModel();

    public void onViewCreated() {
    }

    public void clearViewCache() {
    }

    public final B getMBinding() {
        return mBinding;
    }

    public final VM getMViewModel() {
        return mViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the root to the container to the fragment manager.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the view's lifecycle as owner, LiveData in the layout stops updating when the view
        // is destroyed, even while the fragment lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Called on every onViewCreated; whether that returns a fresh or a shared instance depends
        // on the subclass's createViewModel.
        mViewModel = createViewModel();
        // The order is fixed: data setup, then views, then the no-argument hook.
        initData();
        initView();
        onViewCreated();
    }
}
