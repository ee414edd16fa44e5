/*
 * Builds the provider graph that supplies a NewsFeedFragment's view-model factory and channel
 * view, then injects both into fragments. initialize wires each provider from the FeedTab, the
 * NewsChannelProvider and the providers created before it. injectTab and injectMembers only read
 * the finished graph. Instances come from the Builder, which requires a FeedTab and supplies a
 * default module.
 */
package ads.feed;

import core.common.arch.context.AdContext;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabComponent extends BaseTabComponent {
    public Provider<TabTitle> titleProvider;

    public Provider<NewsFeedFragment.ViewModelFactory> viewModelFactoryProvider;

    public Provider<ChannelRegistry.ChannelView> channelViewProvider;

    public Provider<AdContext> hostProvider;

    public Provider<String> tabTagProvider;

    public Provider<TabReporter> reporterProvider;

    public TabComponent(FeedTab context, NewsChannelProvider module) {
        initialize(context, module);
    }

    /**
     * The factory and the view come from DoubleCheck providers, so every fragment injected by
     * one component gets the same two instances.
     */
    public final NewsFeedFragment injectTab(NewsFeedFragment instance) {
        MemberInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MemberInjector.injectView(instance, channelViewProvider.get());
        return instance;
    }

    @Override
    public void injectMembers(NewsFeedFragment instance) {
        injectTab(instance);
    }

    /**
     * Order matters: each provider is assigned before a later factory takes it, so reordering
     * these lines would hand a factory a null field. The title, channel view and factory are
     * wrapped in DoubleCheck so each is built once per component; the tag, reporter and host
     * providers are not wrapped.
     */
    public final void initialize(final FeedTab context, final NewsChannelProvider module) {
        this.tabTagProvider = NonNullStringFactory.create(context);
        this.titleProvider = DoubleCheck.provider(TabTitleProvider.create(tabTagProvider));
        this.reporterProvider = TabReporterFactory.create(tabTagProvider);
        this.channelViewProvider = DoubleCheck.provider(ChannelViewFactory.create(module, reporterProvider));
        this.hostProvider = FragmentProviderFactory.create(context);
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(titleProvider, channelViewProvider, hostProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public FeedTab context;

        public NewsChannelProvider module;

        public Builder() {
        }

        public Builder setContext(FeedTab context) {
            // checkNotNull throws at once on null, so a null context fails here rather than at
            // build.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        public Builder setModule(NewsChannelProvider module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public BaseTabComponent build() {
            if (context == null) {
                throw new IllegalStateException(FeedTab.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                // Only the module has a default: an unset module becomes a fresh
                // NewsChannelProvider, while an unset context throws above.
                this.module = new NewsChannelProvider();
            }
            return new TabComponent(context, module);
        }
    }
}
