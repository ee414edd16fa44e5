package ads.feed;

import android.content.Context;

import javax.inject.Provider;

import ads.feed.data.NewsRepository;
import ads.feed.data.NewsRepositoryFactory;
import app.base.ui.ActivityProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wired like NewsComponent, except the channel view comes from a TabReporter built from the url
 * provider instead of FeedsFactory.
 */
public final class NewsFragmentComponent extends FragmentComponent {
    public Provider<TabReporter> channelProvider;
    public Provider<String> url;
    public Provider<Context> contextProvider;
    public Provider<String> name;
    public Provider<ActivityProvider> serviceProvider;
    public Provider<ChannelRegistry.ChannelView> viewProvider;
    public Provider<NewsRepository> imageProvider;
    public Provider<NewsFeedFragment.ViewModelFactory> sourceProvider;

    public final void initialize(FeedParams appModuleParam, NewsChannelProvider channelProviderParam) {
        // url must be assigned before imageProvider and channelProvider, because both take it as
        // input.
        this.url = TabFactory.create(appModuleParam);
        this.contextProvider = ContextProvider.create(appModuleParam);
        this.name = StringProviderFactory.create(appModuleParam);
        this.imageProvider = DoubleCheck.provider(NewsRepositoryFactory.create(url, contextProvider, name));
        // This one is not wrapped in DoubleCheck, but viewProvider below is memoized, so the view
        // is created once per component.
        this.channelProvider = TabReporterFactory.create(url);
        this.viewProvider = DoubleCheck.provider((ChannelViewFactory.create(channelProviderParam, channelProvider)));
        this.serviceProvider = ActivityProviderFactory.create(appModuleParam);
        // Assigned last because it reads imageProvider, viewProvider and serviceProvider.
        this.sourceProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(imageProvider, viewProvider, serviceProvider));
    }

    @Override
    public void inject(NewsFeedFragment newsFeedFragment) {
        injectMembers(newsFeedFragment);
    }

    public final NewsFeedFragment injectMembers(NewsFeedFragment newsFeedFragment) {
        // Both providers are memoized, so every fragment injected by this component gets the same
        // factory and view.
        MemberInjector.injectListener(newsFeedFragment, sourceProvider.get());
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
            // The module is mandatory. The channel provider below falls back to a new instance.
            if (appModule == null) {
                throw new IllegalStateException(FeedParams.class.getCanonicalName() + " must be set");
            }
            if (channelProvider == null) {
                channelProvider = new NewsChannelProvider();
            }
            return new NewsFragmentComponent(appModule, channelProvider);
        }


        public NewsFragmentComponentBuilder setAppModule(FeedParams appModuleParam) {
            // A null argument throws NullPointerException here, at set time.
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }


        public NewsFragmentComponentBuilder setChannelProvider(NewsChannelProvider channelProviderParam) {
            this.channelProvider = Preconditions.checkNotNull(channelProviderParam);
            return this;
        }
    }
}
