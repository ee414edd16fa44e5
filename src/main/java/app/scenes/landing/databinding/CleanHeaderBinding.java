/*
 * The typed binding of the clean-variant landing header holds its Lottie animation view and two
 * text views. The static inflate and bind go through DataBindingUtil, which builds the concrete
 * binding registered for this layout id.
 */
package app.scenes.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cn.lfandroidhhj.gmctsalloy.R;

/** Binding of layout scenes_fragment_landing_header_clean. */
public abstract class CleanHeaderBinding extends ViewDataBinding {
    public final LottieAnimationView landingHeaderLottie;

    public final TextView landingHeaderNameTv;

    public final TextView landingHeaderDescTv;

    /**
     * The view fields are final and are set once here from the views that the subclass found in
     * the layout.
     */
    protected CleanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView landingHeaderLottie, TextView landingHeaderNameTv, TextView landingHeaderDescTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landingHeaderLottie = landingHeaderLottie;
        this.landingHeaderNameTv = landingHeaderNameTv;
        this.landingHeaderDescTv = landingHeaderDescTv;
    }

    /**
     * With attachToRoot false, the caller adds the root view itself.
     */
    public static CleanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_header_clean, root, attachToRoot);
    }

    public static CleanHeaderBinding bind(View view) {
        // This binds a view that is already inflated; the null argument selects the default
        // binding component.
        return (CleanHeaderBinding) bind(null, view, R.layout.scenes_fragment_landing_header_clean);
    }
}
