/*
 * Abstract base for feed injectors that adds nothing beyond the FeedsInjector contract.
 */
package ads.feed;

public abstract class FeedComponent implements FeedsInjector {

}
