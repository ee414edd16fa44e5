/*
 * Holds the views of a list item, a ConstraintLayout container with an icon and a title, as final
 * references set once in the constructor, and leaves subclasses to bind an ActionMenu to them.
 */
package app.ui.databinding.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.data.menu.ActionMenu;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView icon;

  public final TextView title;

  public ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Subclasses decide how the given menu reaches the icon and title views.
   */
  public abstract void setActionMenu(ActionMenu actionMenu);
}
