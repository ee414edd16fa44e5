/*
 * Raw Observer that pushes each emitted photo list into a PhotoAdapter. The raw onChanged casts
 * the value to a List and forwards it to the typed overload.
 */
package com.mc.cpyr.molule_change_background.view.dialog;

import androidx.lifecycle.Observer;

import com.mc.cpyr.molule_change_background.adapter.PhotoAdapter;
import com.mc.cpyr.molule_change_background.bean.ImageBean;

import java.util.List;

public final class PhotoListObserver<T> implements Observer {
    public final PhotoAdapter adapter;

    public PhotoListObserver(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object t) {
        onChanged((List) t);
    }

    public final void onChanged(List<ImageBean> t) {
        // setList swaps the adapter's whole data set for the new list and redraws the grid.
        adapter.setList(t);
    }
}
