/*
 * Holds the views of a list item laid out in a LinearLayout, an icon and a title, as final
 * references assigned once in the constructor; unlike the constraint variant it declares no data
 * variable to bind.
 */
package app.ui.databinding.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearItemBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final ImageView icon;

  public final TextView title;

  public LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.icon = icon;
    this.title = title;
  }
}
