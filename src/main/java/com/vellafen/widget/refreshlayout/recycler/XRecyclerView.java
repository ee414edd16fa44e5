/*
 * Adds load-more detection to a recycler list for a parent loader. Each scroll is forwarded to the
 * parent, which asks canLoadMore whether the last adapter item is visible in a vertical linear or
 * staggered layout. State changes from the parent are passed on to the adapter when it is a
 * LoadAdapter, and the parent is also handed to such an adapter when it is set.
 */
package com.vellafen.widget.refreshlayout.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.refresh.load.api.LoadableView;
import widget.refresh.load.api.ParentLoader;
import widget.refresh.load.api.adapter.LoadAdapter;

/**
 * 支持上拉加载的列表
 */
public final class XRecyclerView extends RecyclerView implements LoadableView {
    /**
     * Loader set by the parent layout through setParentLoad; scrolls are forwarded to it.
     */
    public ParentLoader parentLoad;

    public XRecyclerView(Context context) {
        this(context, null, 0);
    }

    public XRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * Any orientation other than HORIZONTAL counts as vertical; other layout managers are treated
     * as not vertical, so they never load more.
     */
    public final boolean isVerticalLayout(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == HORIZONTAL ? false : true;
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation() == HORIZONTAL ? false : true;
        }

        return false;

    }

 /**
  * Returns the highest visible adapter position, 0 if a staggered grid gives no array, and -1 for
  * other managers.
  */
 public final    int findLastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Each span has its own last visible item, so the maximum across spans is taken; for
            // spans ending at 7, 9 and 8 the result is 9.
            int[] endPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);

            if (endPositions == null) {
                return 0;
            }

            return findMaxPosition(endPositions);
        }


        return -1;
    }

    /**
     * An empty array returns Integer.MIN_VALUE.
     */
    public final   int findMaxPosition(int[] positions) {
        int max = Integer.MIN_VALUE;
        for (int i : positions) {
            max = Math.max(max, i);
        }

        return max;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Forwarding happens after the superclass handles the scroll; without a parent, scrolling
        // never triggers a load.
        if (this.parentLoad != null) {
            this.parentLoad.onScrolled(this, dx, dy);
        }
    }

    @Override
    public boolean canLoadMore() {
        LayoutManager layoutManager = this.getLayoutManager();
        if (null==layoutManager) {
            return false;
        }

        Adapter adapter = this.getAdapter();
        if(null==adapter){
            return false;
        }

        if (!isVerticalLayout(layoutManager)) {
            return false;
        }

        int lastVisible = 0;

        lastVisible = findLastVisiblePosition(layoutManager);

        // With no laid-out children the position is not trusted, so no load is requested.
        if (layoutManager.getChildCount() <= 0) {
            return false;
        }

        // True once the last item is visible: with 20 items and last visible 19, 19 - 19 = 0 gives
        // true, and last visible 17 gives -2, which is false.
        return  lastVisible- (adapter.getItemCount() - 1)>=0;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // The adapter gets the parent held at this moment, so an adapter set before setParentLoad
        // receives the earlier value.
        if (adapter instanceof LoadAdapter) {
            ((LoadAdapter) adapter).setParentLoad(this.parentLoad);
        }
    }


    @Override
    public void setLoadState(@NotNull XSwipeRefreshLayout.LoadState value) {
        // States are shown only through a LoadAdapter; any other adapter ignores them.
        Adapter adapter = this.getAdapter();
        if (adapter instanceof LoadAdapter) {
            ((LoadAdapter) adapter).setLoadState(value);
        }
    }

    @Override
    public void setParentLoad(@NotNull ParentLoader parentLoader) {
        this.parentLoad = parentLoader;

    }


}
