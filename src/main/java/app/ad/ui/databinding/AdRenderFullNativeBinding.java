/*
 * Gives direct, typed references to the views of the full-screen native ad layout, so code that
 * fills the ad needs no id lookups of its own. inflate builds the layout through data binding, and
 * bind wraps a view already inflated from the same layout. Either way, the object returned is the
 * subclass that resolves each id under the root. The fields are assigned once in the constructor
 * and stay tied to that root view.
 */
package app.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cn.lfandroidhhj.gmctsalloy.R;

/**
 * Binding of ad_render_full_native: the ad view container, logo, icon, texts, animated button and
 * the click area.
 */
public abstract class AdRenderFullNativeBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final ImageView adLogoIv;

  public final View adClickArea;

  public final ImageView adIconIv;

  public final TextView adTitleTv;

  public final TextView adDescTv;

  public final LottieAnimationView adLottie;

  public final TextView adBtnTv;

  protected AdRenderFullNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView adLogoIv, View adClickArea, ImageView adIconIv,
      TextView adTitleTv, TextView adDescTv, LottieAnimationView adLottie, TextView adBtnTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.adLogoIv = adLogoIv;
    this.adClickArea = adClickArea;
    this.adIconIv = adIconIv;
    this.adTitleTv = adTitleTv;
    this.adDescTv = adDescTv;
    this.adLottie = adLottie;
    this.adBtnTv = adBtnTv;
  }

  public static AdRenderFullNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ad_render_full_native, root,
        attachToRoot, null);
  }

  public static AdRenderFullNativeBinding bind(View view) {
    return (AdRenderFullNativeBinding) bind(null, view, R.layout.ad_render_full_native);
  }
}
