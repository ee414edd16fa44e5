package com.module.base.ui.adapter;

import android.view.View;

/**
 * Tap on a list item: the tapped view, its position and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
