package app.ui.databinding.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.widget.SectionHeaderView;

/**
 * Binds a screen of four lists in a container under a toolbar and section header.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView fourthList;

  public final RecyclerView thirdList;

  public final RecyclerView secondList;

  public final FrameLayout container;

  public final RecyclerView firstList;

  public final LinearLayoutCompat toolbar;

  public final SectionHeaderView sectionHeader;

  /**
   * Views arrive positionally in an order that differs from the field order. Keep callers in step
   * with it, including the two CardView arguments.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fourthList, CardView one, RecyclerView thirdList, CardView two,
      FrameLayout container, RecyclerView secondList, RecyclerView firstList,
      LinearLayoutCompat toolbar, SectionHeaderView sectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthList = fourthList;
    this.thirdList = thirdList;
    this.secondList = secondList;
    this.container = container;
    this.firstList = firstList;
    this.toolbar = toolbar;
    this.sectionHeader = sectionHeader;
  }
}
