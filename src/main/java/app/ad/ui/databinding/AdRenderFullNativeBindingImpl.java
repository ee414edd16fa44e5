/*
 * Concrete binding for the full native ad layout: the constructor looks up each view by id under
 * the root and tags the root, so binding lookups on that view return this object. The layout has
 * no variables or observed fields, so every hook is empty or returns false.
 */
package app.ad.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.lfandroidhhj.gmctsalloy.R;

public class AdRenderFullNativeBindingImpl extends AdRenderFullNativeBinding {
  public AdRenderFullNativeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // findViewById returns null for an id that is absent under root, and the matching field then
    // stays null.
    super(bindingComponent, root, 0, root.findViewById(R.id.container_layout),
        root.findViewById(R.id.ad_logo_iv), root.findViewById(R.id.ad_click_area),
        root.findViewById(R.id.ad_icon_iv), root.findViewById(R.id.ad_title_tv),
        root.findViewById(R.id.ad_desc_tv), root.findViewById(R.id.ad_lottie),
        root.findViewById(R.id.ad_btn_tv));
    setRootTag(root);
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

  @Override
  protected void executeBindings() {
  }
}
