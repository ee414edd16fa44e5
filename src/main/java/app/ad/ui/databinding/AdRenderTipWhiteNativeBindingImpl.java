/*
 * Concrete binding for the white tip native ad layout: it finds its four views by id under the
 * root and tags the root with this binding. The layout declares no variables, so each hook is
 * empty or returns false.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.lfandroidhhj.gmctsalloy.R;

public class AdRenderTipWhiteNativeBindingImpl extends AdRenderTipWhiteNativeBinding {
  public AdRenderTipWhiteNativeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The lookups follow the parent constructor's parameter order; a different view type in the
    // wrong slot fails the cast at run time.
    super(bindingComponent, root, 0, root.findViewById(R.id.ad_click_area),
        root.findViewById(R.id.ad_icon_iv), root.findViewById(R.id.ad_logo_iv),
        root.findViewById(R.id.ad_title_tv));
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
