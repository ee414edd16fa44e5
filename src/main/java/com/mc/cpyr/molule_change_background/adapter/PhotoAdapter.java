/*
 * Fills the photo grid, loading each cell's picture with Glide from the photo's url string.
 */
package com.mc.cpyr.molule_change_background.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mc.cpyr.molule_change_background.R;
import com.mc.cpyr.molule_change_background.bean.ImageBean;

/** Grid of the gallery photos. */
public class PhotoAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public PhotoAdapter() {
        // Starts with no data; PhotoListObserver later hands it whole lists through setList.
        super(R.layout.change_bg_item_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        ImageView photo = holder.getView(R.id.photo_iv);
        // Loading into the ImageView ties the request to that view, so a recycled cell drops its
        // earlier load for the new one.
        Glide.with(photo).load(item.getUrl()).into(photo);
    }
}
