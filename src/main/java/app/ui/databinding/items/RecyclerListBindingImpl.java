/*
 * Binds the views of the list screen with plain findViewById lookups on the root. It wraps the
 * title_layout view in a SectionHeaderViewImpl binding. This binding has no state of its own:
 * pending checks, invalidation and execution all go to that nested title binding.
 */
package app.ui.databinding.items;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.view.widget.SectionHeaderViewImpl;
import cn.lfandroidhhj.gmctsalloy.R;

public class RecyclerListBindingImpl extends RecyclerListBinding {
  public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Any id that is absent from the layout leaves its field null.
    super(bindingComponent, root, 0, root.findViewById(R.id.ad_recycler), root.findViewById(R.id.ad_card),
        root.findViewById(R.id.biz_recycler), root.findViewById(R.id.biz_card),
        root.findViewById(R.id.header_layout), root.findViewById(R.id.home_recycler),
        root.findViewById(R.id.jump_recycler), root.findViewById(R.id.switch_btn),
        new SectionHeaderViewImpl(bindingComponent, root.findViewById(R.id.title_layout)));
    // Makes this binding the container of the title binding, so the title's requests to rebind go
    // through this one.
    setContainedBinding(titleLayout);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
    // The only work is to run the pending bindings of the title.
    executeBindingsOn(titleLayout);
  }

  @Override
  public void invalidateAll() {
    // Invalidating reaches only the title binding.
    titleLayout.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists only when the title binding has some.
    return titleLayout.hasPendingBindings();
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
