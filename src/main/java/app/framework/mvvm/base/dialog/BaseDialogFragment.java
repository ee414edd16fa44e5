/*
 * Builds the dialog's view from a data binding. The framework's three-argument onCreateView is
 * sealed and hands off to the subclass's two-argument form, which must return a binding.
 */
package app.framework.mvvm.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding dialog base: the subclass builds its binding in the two-argument onCreateView.
 */
public abstract class BaseDialogFragment extends app.base.ui.widget.dialog.BaseDialogFragment {
    public abstract ViewDataBinding onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void clearViewIdCache();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on; a null binding here throws NullPointerException.
        return onCreateView(inflater, container).getRoot();
    }
}
