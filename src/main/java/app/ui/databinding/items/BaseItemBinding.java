/*
 * Gives typed access to the views of the menu item: the ConstraintLayout, the icon, the name and
 * the tip. inflate and bind find the concrete binding for menu_item through DataBindingUtil. That
 * binding passes the views it found to the public constructor.
 */
package app.ui.databinding.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ui.main.R;

/**
 * Binding of the menu item layout (menu_item): icon, name and tip in a ConstraintLayout. The
 * layout has no variables.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView itemIv;

  public final TextView itemNameTv;

  public final TextView menuTipTv;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView itemIv, TextView itemNameTv, TextView menuTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.itemIv = itemIv;
    this.itemNameTv = itemNameTv;
    this.menuTipTv = menuTipTv;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, so a subclass must override this method for any variable to be
    // accepted.
    return false;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * parameters, which suits adapter rows.
   */
  public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.menu_item, root, attachToRoot);
  }

  /**
   * The view must be the top view of a menu_item layout. No binding component is passed.
   */
  public static BaseItemBinding bind(View view) {
    return (BaseItemBinding) bind(null, view, R.layout.menu_item);
  }
}
