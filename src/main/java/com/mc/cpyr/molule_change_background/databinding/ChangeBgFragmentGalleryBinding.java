/*
 * Abstract data-binding type for the photo picker layout, exposing each view that has an id as a
 * final field. The Impl subclass finds the views and passes them up through the constructor.
 * inflate goes through DataBindingUtil with this layout's id.
 */
package com.mc.cpyr.molule_change_background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.molule_change_background.R;

/** Binding of the photo picker (layout change_bg_fragment_gallery). */
public abstract class ChangeBgFragmentGalleryBinding extends ViewDataBinding {
  public final ImageView arrow;

  public final TextView back;

  public final FrameLayout changeBgPhotoAd;

  public final LinearLayout folderSelector;

  public final RecyclerView photoList;

  public final TextView title;

  public final LinearLayout titleBar;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0
   * because the layout declares no variables.
   */
  protected ChangeBgFragmentGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView back, FrameLayout changeBgPhotoAd,
      LinearLayout folderSelector, RecyclerView photoList, TextView title, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.back = back;
    this.changeBgPhotoAd = changeBgPhotoAd;
    this.folderSelector = folderSelector;
    this.photoList = photoList;
    this.title = title;
    this.titleBar = titleBar;
  }

  public static ChangeBgFragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root is not added to root; the parent only supplies layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.change_bg_fragment_gallery, root, attachToRoot);
  }
}
