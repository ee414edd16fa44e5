package ads.feed;

/**
 * Type returned by the lock-screen graph without Baidu (FeedsComponent).
 */
public abstract class LockScreenFeedsComponent implements FeedsInjector {
}
