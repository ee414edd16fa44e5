/*
 * Holds final references to an item's title, subtitle, button and container, all set once in the
 * constructor.
 */
package app.ui.databinding.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonItemBinding extends ViewDataBinding {
  public final TextView title;

  public final Button button;

  public final ConstraintLayout layout;

  public final TextView subtitle;

  /**
   * Three arguments are TextViews, so their positions alone decide which one becomes title or
   * subtitle; swapping them still compiles.
   */
  public TextButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout layout, Button button, TextView subtitle,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.layout = layout;
    this.button = button;
    this.subtitle = subtitle;
  }
}
