package widget.refresh.load.api;

import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout;

/**
 * A list inside an XSwipeRefreshLayout that can load more at its end.
 */
public interface LoadableView {
    void setLoadState(XSwipeRefreshLayout.LoadState state);

    void setParentLoad(ParentLoader parentLoader);

    boolean canLoadMore();
}
