/*
 * Declares one final field for each of the eight ids that magic_fragment_main maps, plus inflate
 * to build the binding. The header include gets its own MagicIncludeToolbarBinding. The
 * constructor sets every field once and is called by MagicFragmentMainBindingImpl with the views
 * it found in the layout.
 */
package lib.app.core.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import lib.app.core.magic.R;

/** Binding of the camera home (layout magic_fragment_main). */
public abstract class MagicFragmentMainBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout llInclude;

  /**
   * The header's views are reached through this binding, for example
   * magicCameraInc.magicCameraTitle.
   */
  public final MagicIncludeToolbarBinding magicCameraInc;

  public final ImageView magicCameraHomeGoTop;

  public final TextView magicCameraHomeLoadTip;

  public final ProgressBar magicCameraHomeLoading;

  public final TabLayout magicCameraHomeTabLayout;

  public final ViewPager2 magicCameraHomeViewPager;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout binds no observed variables.
   */
  protected MagicFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout llInclude, MagicIncludeToolbarBinding magicCameraInc,
      ImageView magicCameraHomeGoTop, TextView magicCameraHomeLoadTip,
      ProgressBar magicCameraHomeLoading, TabLayout magicCameraHomeTabLayout,
      ViewPager2 magicCameraHomeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.llInclude = llInclude;
    this.magicCameraInc = magicCameraInc;
    this.magicCameraHomeGoTop = magicCameraHomeGoTop;
    this.magicCameraHomeLoadTip = magicCameraHomeLoadTip;
    this.magicCameraHomeLoading = magicCameraHomeLoading;
    this.magicCameraHomeTabLayout = magicCameraHomeTabLayout;
    this.magicCameraHomeViewPager = magicCameraHomeViewPager;
  }

  public static MagicFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate inflates the layout and returns the binding made for it; root and
    // attachToRoot work as in LayoutInflater.inflate.
    return DataBindingUtil.inflate(inflater, R.layout.magic_fragment_main, root, attachToRoot);
  }
}
