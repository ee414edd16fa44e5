/*
 * Keeps final references to the views of a screen made of several RecyclerViews, a header frame, a
 * switch control and a section header, so callers reach them without lookups. Each field is set
 * once in the constructor, and nothing here is bound to data.
 */
package app.ui.databinding.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.widget.SectionHeaderView;

/**
 * Binds a screen of four lists in a container under a toolbar and section header (layout
 * wifi_fragment_home).
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView adRecycler;

  public final RecyclerView bizRecycler;

  public final RecyclerView homeRecycler;

  public final FrameLayout headerLayout;

  public final RecyclerView jumpRecycler;

  public final LinearLayoutCompat switchBtn;

  public final SectionHeaderView titleLayout;

  /**
   * Arguments come in a different order from the field declarations, and several share the type
   * RecyclerView, so a swapped pair still compiles but wires up the wrong list.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adRecycler, CardView adCard, RecyclerView bizRecycler, CardView bizCard,
      FrameLayout headerLayout, RecyclerView homeRecycler, RecyclerView jumpRecycler,
      LinearLayoutCompat switchBtn, SectionHeaderView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRecycler = adRecycler;
    this.bizRecycler = bizRecycler;
    this.homeRecycler = homeRecycler;
    this.headerLayout = headerLayout;
    this.jumpRecycler = jumpRecycler;
    this.switchBtn = switchBtn;
    this.titleLayout = titleLayout;
  }
}
