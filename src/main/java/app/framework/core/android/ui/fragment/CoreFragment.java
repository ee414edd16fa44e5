package app.framework.core.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base fragment: the view comes from createContentView (by default the layout of
 * getLayoutResId), and initLayout runs once that view is created.
 */
public abstract class CoreFragment extends Fragment {

    public int getLayoutResId() {
        return 0;
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        int layoutResId = getLayoutResId();
        return layoutResId == 0 ? null : inflater.inflate(layoutResId, container, false);
    }

    public void initLayout() {
    }

    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }
}
