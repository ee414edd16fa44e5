package ads.feed;

/**
 * Type returned by the Baidu graph (NewsFragmentComponent).
 */
public abstract class FragmentComponent implements FeedsInjector {
}
