package app.core.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included title header (layout wifi_include_title): the header row and its
 * toolbar.
 */
public abstract class SectionHeaderView extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final Toolbar toolbar;

  public SectionHeaderView(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
  }
}
