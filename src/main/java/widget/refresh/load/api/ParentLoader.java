package widget.refresh.load.api;

import android.view.View;

import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout;

/**
 * The layout that holds a LoadableView: it owns the load state and starts the loads.
 */
public interface ParentLoader {
    XSwipeRefreshLayout.LoadState getLoadState();

    XSwipeRefreshLayout.OnLoadListener getOnLoadListener();

    void onScrolled(View view, int dx, int dy);
}
