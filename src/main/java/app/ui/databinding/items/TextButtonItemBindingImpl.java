/*
 * Binds the text_button_item layout. mapBindings finds the title, the inner layout, the button,
 * the subtitle and the caption by id in one pass, and they are passed to the base class. The
 * layout has no variables, so the only state is a dirty flag. Construction and invalidateAll set
 * it and request a rebind; executeBindings clears it.
 */
package app.ui.databinding.items;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import app.core.ui.main.R;

/** Binding of layout text_button_item. */
public class TextButtonItemBindingImpl extends TextButtonItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 hold title, layout, button, subtitle and caption, in the order the base
    // constructor takes them. Slot 0 is the top view whose tag is cleared below.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.button, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.caption, 5);
  }

  private long mDirtyFlags = -1L;

  public TextButtonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots cover indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TextButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts require each id to sit on a view of the matching type; a mismatch throws
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2],
        (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Stays true until executeBindings clears the flag.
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
