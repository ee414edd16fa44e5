/*
 * onCreateView inflates the layout without attaching it, ties the binding to the view's lifecycle,
 * builds the view model and runs onPreBind. onViewCreated then runs setupViews, and onDestroyView
 * unbinds. Subclasses reach both objects through the getters, which return null before the first
 * onCreateView.
 */
package app.scenes.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Fragment that inflates {@link #getLayoutId()} through data binding and creates its view model,
 * then calls {@link #onPreBind()} and, once the view exists, {@link #setupViews()}.
 */
public abstract class ViewModelFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void onPreBind();

    public abstract void setupViews();

    public abstract void clearCachedViews();

    public B getBinding() {
        return binding;
    }

    public VM getBoundViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Using the view's lifecycle makes the layout's observers stop when the view is destroyed,
        // even if the fragment lives on, for example on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // createViewModel is called on every onCreateView, including when the view is rebuilt
        // after a return from the back stack.
        viewModel = createViewModel();
        // onPreBind runs after both fields are set, so it can already use getBinding and
        // getBoundViewModel.
        onPreBind();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding field still holds the unbound object until the next onCreateView replaces
        // it.
        binding.unbind();
    }
}
