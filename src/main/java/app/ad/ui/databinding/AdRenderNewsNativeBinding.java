/*
 * Gives typed references to the views of the news-style native ad layout. inflate builds that
 * layout through data binding, and bind wraps a view already inflated from it. Both return the
 * subclass that looks each view up by id. The references are fixed at construction, so they belong
 * to one root view.
 */
package app.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lfandroidhhj.gmctsalloy.R;

/**
 * Binding of ad_render_news_native: title, ad view container, logo, description and button.
 */
public abstract class AdRenderNewsNativeBinding extends ViewDataBinding {
  public final TextView adTitleTv;

  public final FrameLayout containerLayout;

  public final ImageView adLogoIv;

  public final TextView adDescTv;

  public final TextView adBtn;

  protected AdRenderNewsNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTitleTv, FrameLayout containerLayout, ImageView adLogoIv, TextView adDescTv,
      TextView adBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitleTv = adTitleTv;
    this.containerLayout = containerLayout;
    this.adLogoIv = adLogoIv;
    this.adDescTv = adDescTv;
    this.adBtn = adBtn;
  }

  public static AdRenderNewsNativeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ad_render_news_native, root,
        attachToRoot, null);
  }

  public static AdRenderNewsNativeBinding bind(View view) {
    return (AdRenderNewsNativeBinding) bind(null, view, R.layout.ad_render_news_native);
  }
}
