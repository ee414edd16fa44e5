package ads.feed;

/**
 * Channel view of the lock-screen graphs: the page shows its own states, so nothing is reported.
 */
public class TabBinding implements ChannelRegistry.ChannelView {
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showTitle(String cate) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onError(Object error) {
    }
}
