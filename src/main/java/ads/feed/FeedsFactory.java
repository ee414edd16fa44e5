/*
 * Provider that returns a new FeedDataSource on every get(), while the factory itself is one
 * shared instance kept in InstanceHolder.
 */
package ads.feed;

import javax.inject.Provider;

public final class FeedsFactory implements Provider {
  @Override
  public FeedDataSource get() {
    return newInstance();
  }

  public static FeedsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FeedDataSource newInstance() {
    return new FeedDataSource();
  }

  public static final class InstanceHolder {
    public static final FeedsFactory instance = new FeedsFactory();

    public static FeedsFactory getInstance() {
      return instance;
    }
  }
}
