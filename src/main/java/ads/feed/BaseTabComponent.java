/*
 * Empty abstract base that gives FeedTabInjector a class type; TabComponent extends it.
 */
package ads.feed;

public abstract class BaseTabComponent implements FeedTabInjector {
}
