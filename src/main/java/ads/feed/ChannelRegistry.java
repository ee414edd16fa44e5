/*
 * Defines the callbacks for loading a channel and the view states that show it. Also provides a
 * default channel whose source config is fixed to "360".
 */
package ads.feed;

import ads.source.SourceConfig;

public interface ChannelRegistry {

    DefaultChannel DEFAULT = DefaultChannel.INSTANCE;

    public static interface ChannelListener<T extends Object> {

        void onSuccess(T value);

        void onError(Object error);
    }

    /**
     * Adds UI states to the result callbacks, so one object can both receive data and show
     * loading, empty, retry and message states.
     */
    public static interface ChannelView<T extends Object> extends ChannelListener<T> {

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showTitle(String cate);

        void showMessage(String message);

        void showRetry();
    }


    final class DefaultChannel {

        	public static final DefaultChannel INSTANCE;

        	/**
        	 * Built once in the static block and returned by every getSourceConfig call, so any
        	 * change made to it is seen by all callers.
        	 */
        	public static final SourceConfig sourceConfig;

        static  {
            	INSTANCE=new DefaultChannel();
            	
            	SourceConfig config = new SourceConfig();
            	config.setSource("360");
            	sourceConfig = config;
            	
        }

        public final SourceConfig getSourceConfig() {
            	return sourceConfig;
        }
    }
}
