/*
 * Plays the clean header animation in two stages: first frames 0 to 30 with the name and
 * description hidden, then frames 30 to 268 with them shown. CleanAnimationListener joins the
 * stages by calling onAnimationFinished when the first stage ends or is cancelled, which runs
 * showHeaderContent. The texts come from the scene info of the activity-scoped view model that
 * LandingFragment also uses.
 */
package app.landing.ui.header;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import app.scenes.base.ui.fragment.ViewModelFragment;
import app.scenes.landing.ResourceIds;
import app.scenes.landing.databinding.CleanHeaderBinding;
import app.scenes.landing.ui.home.LandingViewModel;
import app.scenes.landing.ui.home.ViewModelFactory;

public final class CleanHeaderFragment extends ViewModelFragment<CleanHeaderBinding, LandingViewModel> {
    public HashMap viewCache;

    /**
     * Static bridge that the listener calls to start the second animation stage.
     */
    public static final void onAnimationFinished(CleanHeaderFragment fragment) {
        fragment.showHeaderContent();
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.scenes_fragment_landing_header_clean;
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
        // The animation starts before the texts are filled in, but the texts are already hidden,
        // so they do not appear before the intro finishes.
        playIntroAnimation();
        TextView nameView = getBinding().landingHeaderNameTv;
        nameView.setText(getBoundViewModel().getSceneInfo().getName());
        TextView descView = getBinding().landingHeaderDescTv;
        descView.setText(getBoundViewModel().getSceneInfo().getDescription());
    }

    public final void playIntroAnimation() {
        View nameView = getBinding().landingHeaderNameTv;
        // Gone, so the texts take no space while the intro plays.
        nameView.setVisibility(View.GONE);
        View descView = getBinding().landingHeaderDescTv;
        descView.setVisibility(View.GONE);
        LottieAnimationView lottieAnimationView = getBinding().landingHeaderLottie;
        lottieAnimationView.setImageAssetsFolder("scenes/lottieFiles/landing_header_clean/images");
        lottieAnimationView.setAnimation("scenes/lottieFiles/landing_header_clean/data.json");
        lottieAnimationView.setSpeed(1.0f);
        lottieAnimationView.setRepeatCount(1);
        // This frame range is the first stage; its end triggers the listener below.
        lottieAnimationView.setMinAndMaxFrame(0, 30);
        lottieAnimationView.addAnimatorListener(new CleanAnimationListener(lottieAnimationView, this));
        lottieAnimationView.playAnimation();
    }

    @Override
    public LandingViewModel createViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingViewModel.class);
    }

    /**
     * The repeat count and asset files set in playIntroAnimation stay in place; only the frame
     * window moves on to start where the first stage stopped.
     */
    public final void showHeaderContent() {
        View nameView = getBinding().landingHeaderNameTv;
        nameView.setVisibility(View.VISIBLE);
        View descView = getBinding().landingHeaderDescTv;
        descView.setVisibility(View.VISIBLE);
        LottieAnimationView lottieAnimationView = getBinding().landingHeaderLottie;
        lottieAnimationView.setMinAndMaxFrame(30, 268);
        lottieAnimationView.playAnimation();
    }

}
