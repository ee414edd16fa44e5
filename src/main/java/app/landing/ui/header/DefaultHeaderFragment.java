/*
 * Shows the default header, which has no animation: it fills the name and description views from
 * the scene info of the activity-scoped LandingViewModel. Because that view model is shared, the
 * text matches what the other landing fragments read.
 */
package app.landing.ui.header;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import app.scenes.base.ui.fragment.ViewModelFragment;
import app.scenes.landing.ResourceIds;
import app.scenes.landing.databinding.DefaultHeaderBinding;
import app.scenes.landing.ui.home.LandingViewModel;
import app.scenes.landing.ui.home.ViewModelFactory;

public final class DefaultHeaderFragment extends ViewModelFragment<DefaultHeaderBinding, LandingViewModel> {
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.scenes_fragment_landing_header_default;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onPreBind() {
    }

    @Override
    public void setupViews() {
        TextView nameView = getBinding().landingHeaderDetailNameTv;
        nameView.setText(getBoundViewModel().getSceneInfo().getName());
        TextView descView = getBinding().landingHeaderDetailDescTv;
        descView.setText(getBoundViewModel().getSceneInfo().getDescription());
    }

    @Override
    public LandingViewModel createViewModel() {
        // Same activity scope as LandingFragment, so this returns the instance already built there
        // rather than a new one.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingViewModel.class);
    }

}
