/*
 * Assembles the dependencies for a NewsFeedFragment and writes them into it. The builder requires
 * a FeedParams module and supplies a default NewsChannelProvider. initialize then creates the
 * providers in dependency order, and injectMembers pulls the view-model factory and channel view
 * from them. The repository, channel view and factory are memoized per component, so every
 * fragment injected by one instance shares them.
 */
package ads.feed;

import android.content.Context;

import javax.inject.Provider;

import ads.feed.data.NewsRepository;
import ads.feed.data.NewsRepositoryFactory;
import app.base.ui.ActivityProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wired like NewsComponent, except the channel view comes from a TabReporter built from the tab
 * provider instead of FeedsFactory.
 */
public final class NewsFragmentComponent extends FragmentComponent {
    public Provider<TabReporter> reporterProvider;
    public Provider<String> tabProvider;
    public Provider<Context> contextProvider;
    public Provider<String> baiduIdProvider;
    public Provider<ActivityProvider> activityProvider;
    public Provider<ChannelRegistry.ChannelView> viewProvider;
    public Provider<NewsRepository> repositoryProvider;
    public Provider<NewsFeedFragment.ViewModelFactory> viewModelFactoryProvider;

    public final void initialize(FeedParams appModuleParam, NewsChannelProvider channelProviderParam) {
        // tabProvider must be assigned before repositoryProvider and reporterProvider, because both
        // take it as input.
        this.tabProvider = TabFactory.create(appModuleParam);
        this.contextProvider = ContextProvider.create(appModuleParam);
        this.baiduIdProvider = StringProviderFactory.create(appModuleParam);
        // Memoized: the repository is created on the first get and reused after that.
        this.repositoryProvider = DoubleCheck.provider(NewsRepositoryFactory.create(tabProvider, contextProvider, baiduIdProvider));
        // Not memoized itself, so each direct get may build a new TabReporter. The DoubleCheck on
        // viewProvider keeps the one view it builds.
        this.reporterProvider = TabReporterFactory.create(tabProvider);
        // Wrapped in DoubleCheck, so the channel view is built only once per component.
        this.viewProvider = DoubleCheck.provider((ChannelViewFactory.create(channelProviderParam, reporterProvider)));
        // Not memoized; each get calls getFragment on the module again.
        this.activityProvider = ActivityProviderFactory.create(appModuleParam);
        // Assigned last because it reads repositoryProvider, viewProvider and activityProvider.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(repositoryProvider, viewProvider, activityProvider));
    }

    @Override
    public void inject(NewsFeedFragment newsFeedFragment) {
        injectMembers(newsFeedFragment);
    }

    public final NewsFeedFragment injectMembers(NewsFeedFragment newsFeedFragment) {
        // The factory is fetched first, then the view. Both are memoized, so every fragment
        // injected by this component receives the same instances.
        MemberInjector.injectViewModelFactory(newsFeedFragment, viewModelFactoryProvider.get());
        MemberInjector.injectView(newsFeedFragment, viewProvider.get());
        return newsFeedFragment;
    }

    static public NewsFragmentComponentBuilder builder() {
        return new NewsFragmentComponentBuilder();
    }

    public NewsFragmentComponent(FeedParams appModuleParam, NewsChannelProvider channelProviderParam) {
        initialize(appModuleParam, channelProviderParam);
    }


    static public final class NewsFragmentComponentBuilder {
        public FeedParams appModule;
        public NewsChannelProvider channelProvider;

        public NewsFragmentComponentBuilder() {
        }

        public FragmentComponent build() {
            // appModule has no default, so building without it throws an IllegalStateException
            // that names FeedParams.
            if (appModule == null) {
                throw new IllegalStateException(FeedParams.class.getCanonicalName() + " must be set");
            }
            if (channelProvider == null) {
                // A fresh NewsChannelProvider is the default when none was set.
                channelProvider = new NewsChannelProvider();
            }
            return new NewsFragmentComponent(appModule, channelProvider);
        }


        public NewsFragmentComponentBuilder setAppModule(FeedParams appModuleParam) {
            // Null is rejected here with NullPointerException instead of surfacing later, in
            // build.
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }


        public NewsFragmentComponentBuilder setChannelProvider(NewsChannelProvider channelProviderParam) {
            // Uses the same null check as setAppModule; the stored provider replaces the default
            // that build would create.
            this.channelProvider = Preconditions.checkNotNull(channelProviderParam);
            return this;
        }
    }
}
