/*
 * Adds pull-up "load more" to a swipe-refresh layout by linking it to a LoadableView child. After
 * inflation it adopts such a child and registers itself as that child's parent. The child reports
 * scrolls back, and when the state is NORMAL and the child can load more, the internal
 * onLoadListener moves the state to LOADING. setLoadState mirrors each new state onto the child
 * and, on LOADING, calls the external loadListener, or drops to LOAD_ERROR if none is set.
 */
package com.vellafen.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.refresh.load.api.LoadableView;
import widget.refresh.load.api.ParentLoader;

/**
 * 允许上拉加载的刷新布局
 */
public final class XSwipeRefreshLayout extends SwipeRefreshLayout implements ParentLoader {
    /**
     * Current load state; onScrolled only starts a load while it is NORMAL.
     */
    @NotNull
    public LoadState loadState;

    /**
     * Child that receives state changes; null until bindLoadView finds a LoadableView.
     */
    public LoadableView loadView;

    /**
     * Caller-supplied listener that performs the actual load when the state becomes LOADING.
     */
    @Nullable
    public OnLoadListener loadListener;

    public XSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public XSwipeRefreshLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.loadState = LoadState.NORMAL;
        // The internal trigger only changes state; setLoadState then calls the caller's
        // loadListener.
        this.onLoadListener = new OnLoadListener() {
            @Override
            public void onLoad() {
                setLoadState(LoadState.LOADING);
            }
        };
    }


    /**
     * Stores the state and pushes it to the bound child, with no equality check and no listener
     * call.
     */
    private void applyLoadState(LoadState value) {
        this.loadState = value;

        LoadableView loadableView = this.loadView;
        if (loadableView != null) {
            loadableView.setLoadState(value);
        }
    }


    @Nullable
    public final OnLoadListener getLoadListener() {
        return loadListener;
    }

    @NotNull
    @Override
    public LoadState getLoadState() {
        return loadState;
    }

    /**
     * Internal listener returned through getOnLoadListener; distinct from the caller's
     * loadListener.
     */
    @NotNull
    public final OnLoadListener onLoadListener ;

    @NotNull
    @Override
    public OnLoadListener getOnLoadListener() {
        return onLoadListener;
    }

    public final void bindLoadView(View childView) {
        if (childView instanceof LoadableView) {
            this.loadView = (LoadableView) childView;
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() <= 0) return;

        int count = getChildCount();
        // Each LoadableView child replaces the previous one, so the last such child is the one
        // bound.
        for (int index =0;index<count;index++){
            View child = this.getChildAt(index);
            this.bindLoadView(child);
        }

        // Registering as parent lets the child call back into onScrolled.
        LoadableView loadableView = this.loadView;
        if (loadableView != null) {
            loadableView.setParentLoad(this);
        }
    }

    @Override
    public void onScrolled(@NotNull View view, int dx, int dy) {

        if (loadView == null) return;

        // LOADING, NO_MORE and LOAD_ERROR all block new loads until the state is set back to
        // NORMAL.
        if(loadState != LoadState.NORMAL) return;
        boolean canLoadMore = loadView.canLoadMore();
        if (canLoadMore) {
            this.onLoadListener.onLoad();
        }
    }

    public final void setLoadListener(@Nullable OnLoadListener listener) {
        this.loadListener = listener;
    }

    public final void setLoadState(@NotNull LoadState value) {
        // Repeating the same state does nothing, so a second LOADING request does not call the
        // listener twice.
        if (loadState == value) return;
        this.applyLoadState(value);
        if (loadState == LoadState.LOADING) {
            if (this.loadListener != null) {
                this.loadListener.onLoad();
            } else {
                // With no listener the load fails at once; LOAD_ERROR is not LOADING, so this
                // recursive call stops after one level.
                this.setLoadState(LoadState.LOAD_ERROR);
            }
        }
    }


    public interface OnLoadListener {

        public void onLoad();
    }

    public enum LoadState {
        NORMAL,
        LOADING,
        NO_MORE,
        LOAD_ERROR;

    }
}
