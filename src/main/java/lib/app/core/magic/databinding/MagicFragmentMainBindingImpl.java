/*
 * Builds the binding from the inflated root. sViewsWithIds gives each view id a slot, mapBindings
 * fills a nine-slot array with the root in slot 0 and the views in slots 1 to 8, and the
 * constructor hands those views to the base class. No variables are bound, so setVariable and
 * onFieldChange accept nothing, and executeBindings only clears the flag that invalidateAll sets.
 */
package lib.app.core.magic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import lib.app.core.magic.R;

/** Binding of layout magic_fragment_main. */
public class MagicFragmentMainBindingImpl extends MagicFragmentMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot number is the array index that the private constructor casts, so a change here
    // must be matched by the casts there.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.ll_include, 2);
    sViewsWithIds.put(R.id.magic_camera_inc, 3);
    sViewsWithIds.put(R.id.magic_camera_home_go_top, 4);
    sViewsWithIds.put(R.id.magic_camera_home_load_tip, 5);
    sViewsWithIds.put(R.id.magic_camera_home_loading, 6);
    sViewsWithIds.put(R.id.magic_camera_home_tab_layout, 7);
    sViewsWithIds.put(R.id.magic_camera_home_view_pager, 8);
  }

  private long mDirtyFlags = -1L;

  public MagicFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 is the array size: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private MagicFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 holds the root view of the include, which is bound here into its own binding.
    super(bindingComponent, root, 0,
        (AppBarLayout) bindings[1],
        (LinearLayout) bindings[2],
        MagicIncludeToolbarBinding.bind((View) bindings[3]),
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (ProgressBar) bindings[6],
        (TabLayout) bindings[7],
        (ViewPager2) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero mDirtyFlags counts as pending in hasPendingBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
