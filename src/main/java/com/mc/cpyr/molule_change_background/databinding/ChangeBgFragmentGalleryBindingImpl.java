/*
 * Concrete binding for the gallery layout. A static table maps each view id to a slot, mapBindings
 * fills an 8-slot array with the root at 0 and the views at 1 to 7, and the private constructor
 * casts those slots into the parent's fields. The layout has no variables, so setVariable and
 * onFieldChange report nothing and executeBindings only clears the dirty flag.
 */
package com.mc.cpyr.molule_change_background.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.molule_change_background.R;

/** Binding of layout change_bg_fragment_gallery. */
public class ChangeBgFragmentGalleryBindingImpl extends ChangeBgFragmentGalleryBinding {
  /**
   * Each slot number here must match the cast at the same index in the private constructor; slot 0
   * is left for the root, so numbering starts at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.arrow, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.change_bg_photo_ad, 3);
    sViewsWithIds.put(R.id.folder_selector, 4);
    sViewsWithIds.put(R.id.photo_list, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.title_bar, 7);
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor then sets it to 1 (rebind pending),
   * and executeBindings sets it to 0 (done).
   */
  private long mDirtyFlags = -1L;

  public ChangeBgFragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the slot count: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ChangeBgFragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (FrameLayout) bindings[3],
        (LinearLayout) bindings[4],
        (RecyclerView) bindings[5],
        (TextView) bindings[6],
        (LinearLayout) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, which clears the flag that hasPendingBindings
    // reads.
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
    // false tells the caller that this layout declares no variable with that id.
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
