/*
 * Gives typed references to the views of the white tip native ad layout, fixed at construction.
 * Unlike the other two ad bindings, it has no static bind, so it offers no way to wrap a view that
 * is already inflated.
 */
package app.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lfandroidhhj.gmctsalloy.R;

/**
 * Binding of layout ad_render_tip_white_native: icon, title, logo and the click area.
 */
public abstract class AdRenderTipWhiteNativeBinding extends ViewDataBinding {
  public final View adClickArea;

  public final ImageView adIconIv;

  public final ImageView adLogoIv;

  public final TextView adTitleTv;

  protected AdRenderTipWhiteNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adClickArea, ImageView adIconIv, ImageView adLogoIv, TextView adTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClickArea = adClickArea;
    this.adIconIv = adIconIv;
    this.adLogoIv = adLogoIv;
    this.adTitleTv = adTitleTv;
  }

  public static AdRenderTipWhiteNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument fixes inflateInternal's generic result to this binding type.
    return ViewDataBinding.<AdRenderTipWhiteNativeBinding>inflateInternal(inflater,
        R.layout.ad_render_tip_white_native, root, attachToRoot, null);
  }
}
