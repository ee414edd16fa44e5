/*
 * Shows the speed header: it plays a Lottie animation from bundled assets, sets a fixed title, and
 * writes a random percentage as the description with the number highlighted. The view model is
 * built with the same activity scope as the other landing fragments, though setupViews does not
 * read from it.
 */
package app.landing.ui.header;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.scenes.base.text.TextHighlighter;
import app.scenes.base.ui.fragment.ViewModelFragment;
import app.scenes.landing.ResourceIds;
import app.scenes.landing.databinding.SpeedHeaderBinding;
import app.scenes.landing.ui.home.LandingViewModel;
import app.scenes.landing.ui.home.ViewModelFactory;

public final class SpeedHeaderFragment extends ViewModelFragment<SpeedHeaderBinding, LandingViewModel> {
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
        return ResourceIds.scenes_fragment_landing_header_speed;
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
        LottieAnimationView lottieAnimationView = getBinding().landingHeaderLottie;
        lottieAnimationView.setImageAssetsFolder("scenes/lottieFiles/landing_header_speed/images");
        lottieAnimationView.setAnimation("scenes/lottieFiles/landing_header_speed/data.json");
        lottieAnimationView.setSpeed(1.0f);
        // A repeat count of 1 means the animation repeats once after its first play, then stops.
        lottieAnimationView.setRepeatCount(1);
        lottieAnimationView.playAnimation();
        TextView nameView = getBinding().landingHeaderNameTv;
        nameView.setText("手机加速成功");
        // IntRange is inclusive, so the value is any whole number from 20 to 30. For example, 25
        // gives "25" here and "25%" below.
        String percent = String.valueOf(RangesKt.random(new IntRange(20, 30), Random.Default));
        String percentText = percent + "%";
        TextView descView = getBinding().landingHeaderDescTv;
        // Only the number string is passed for highlighting, so in "25%" the part "25" is
        // highlighted and the percent sign is left as it is.
        descView.setText(TextHighlighter.Companion.highlight(percentText, new String[]{percent}, 44));
    }

    @Override
    public LandingViewModel createViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingViewModel.class);
    }

}
