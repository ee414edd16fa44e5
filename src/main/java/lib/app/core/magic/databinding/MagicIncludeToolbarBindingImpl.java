/*
 * Finds the header's views from its root. sViewsWithIds gives each of the seven ids a slot,
 * mapBindings fills eight slots with the root in slot 0, and the constructor passes slots 1 to 7
 * to the base class. With no variables bound, setVariable and onFieldChange return false and
 * executeBindings only clears mDirtyFlags.
 */
package lib.app.core.magic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import lib.app.core.magic.R;

/** Binding of layout magic_include_toolbar. */
public class MagicIncludeToolbarBindingImpl extends MagicIncludeToolbarBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot number is the index that the private constructor casts, so the two lists must
    // change together.
    sViewsWithIds.put(R.id.magic_banner_anim, 1);
    sViewsWithIds.put(R.id.magic_camera_hong_bao, 2);
    sViewsWithIds.put(R.id.magic_camera_list, 3);
    sViewsWithIds.put(R.id.magic_camera_more, 4);
    sViewsWithIds.put(R.id.magic_camera_setting, 5);
    sViewsWithIds.put(R.id.magic_camera_title, 6);
    sViewsWithIds.put(R.id.magic_camera_toolbar, 7);
  }

  private long mDirtyFlags = -1L;

  public MagicIncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MagicIncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (Toolbar) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // setRootTag tags the root with this binding, so a later lookup of the root finds this binding
    // instead of binding the view again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 1 marks a rebind as pending until executeBindings clears it.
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
