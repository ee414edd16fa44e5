/*
 * Acts as a channel view that only reports analytics. Message and retry each send one event to
 * both AppLogger and StatisticUtil. Success and error send an event with parameters built from the
 * value. The loading, empty and title callbacks do nothing.
 */
package ads.feed;

import app.lockscreen.core.module.logging.AppLogger;
import app.lockscreen.core.stats.StatisticUtil;
import app.text.crypto.decode.strings.StringDecoder;

public final class TabReporter implements ChannelRegistry.ChannelView {

    public TabReporter(String tabTag) {
    }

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
    public void showMessage(String cate) {
        AppLogger.getLogger().logEvent(StringDecoder.INSTANCE.messageEvent());
        StatisticUtil.Companion.onEvent(StringDecoder.INSTANCE.messageEvent());
    }

    @Override
    public void showRetry() {
        AppLogger.getLogger().logEvent(StringDecoder.INSTANCE.retryEvent());
        StatisticUtil.Companion.onEvent(StringDecoder.INSTANCE.retryEvent());
    }

    @Override
    public void onSuccess(Object value) {
        // FeedTypeMapper turns the result object into the parameter map sent with the event;
        // onError does the same with the error.
        StatisticUtil.onEventWithParams(StringDecoder.INSTANCE.successEvent(), FeedTypeMapper.toTypeMapCompat(value));
    }

    @Override
    public void onError(Object error) {
        StatisticUtil.onEventWithParams(StringDecoder.INSTANCE.errorEvent(), FeedTypeMapper.toTypeMapCompat(error));
    }
}
