/*
 * Declares one final field for each of the seven ids of layout magic_include_toolbar, each set
 * once in the constructor that MagicIncludeToolbarBindingImpl calls. bind attaches a binding to a
 * view that is already inflated; the camera home binding calls it on the root of its include.
 */
package lib.app.core.magic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.magic.R;

/** Binding of the camera home header (layout magic_include_toolbar): toolbar, cards, banner. */
public abstract class MagicIncludeToolbarBinding extends ViewDataBinding {
  public final TextView magicBannerAnim;

  public final TextView magicCameraHongBao;

  public final RecyclerView magicCameraList;

  public final TextView magicCameraMore;

  public final TextView magicCameraSetting;

  public final TextView magicCameraTitle;

  public final Toolbar magicCameraToolbar;

  protected MagicIncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView magicBannerAnim, TextView magicCameraHongBao, RecyclerView magicCameraList,
      TextView magicCameraMore, TextView magicCameraSetting, TextView magicCameraTitle,
      Toolbar magicCameraToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicBannerAnim = magicBannerAnim;
    this.magicCameraHongBao = magicCameraHongBao;
    this.magicCameraList = magicCameraList;
    this.magicCameraMore = magicCameraMore;
    this.magicCameraSetting = magicCameraSetting;
    this.magicCameraTitle = magicCameraTitle;
    this.magicCameraToolbar = magicCameraToolbar;
  }

  /**
   * No binding component is passed here. The view must be the root of layout
   * magic_include_toolbar, which slot 3 of the camera home binding supplies.
   */
  public static MagicIncludeToolbarBinding bind(View view) {
    return (MagicIncludeToolbarBinding) bind((Object) null, view, R.layout.magic_include_toolbar);
  }
}
