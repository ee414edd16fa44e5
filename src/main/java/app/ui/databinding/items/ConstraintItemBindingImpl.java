/*
 * Binds the constraint_item layout. mapBindings collects the top ConstraintLayout, the icon and
 * the title in one pass, and they are passed to the base class. setActionMenu stores a menu. The
 * binding cycle tracks only a dirty flag, which construction and invalidateAll set and
 * executeBindings clears.
 */
package app.ui.databinding.items;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.data.menu.ActionMenu;
import app.core.ui.main.R;

/** Binding of layout constraint_item. */
public class ConstraintItemBindingImpl extends ConstraintItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // icon goes to slot 1 and title to slot 2. Slot 0 is read as the ConstraintLayout.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  private long mDirtyFlags = -1L;
  private ActionMenu mActionMenu;

  public ConstraintItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots cover indexes 0 to 2. A null includes argument means no nested layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ConstraintItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[2]);
    // Clears the tag on the ConstraintLayout before setRootTag stores this binding on the root.
    constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setActionMenu(ActionMenu actionMenu) {
    // Only stores the menu: it neither sets the dirty flag nor requests a rebind.
    mActionMenu = actionMenu;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction, and after each invalidateAll, until executeBindings runs.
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
