/*
 * Binds the title header layout without data. The root must be a LinearLayout, and the toolbar is
 * found by its id. All binding hooks are empty, so the views never change through this binding.
 */
package app.core.view.widget;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.lfandroidhhj.gmctsalloy.R;

public class SectionHeaderViewImpl extends SectionHeaderView {
  public SectionHeaderViewImpl(DataBindingComponent bindingComponent, View root) {
    // The cast fails if the layout root is not a LinearLayout.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) root, root.findViewById(R.id.toolbar));
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // No dirty state is kept, so nothing is ever reported as pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
