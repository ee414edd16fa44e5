/*
 * Builds the news feed's dependency graph from a FeedParams module and injects it into
 * NewsFeedFragment. The builder checks its inputs, and the constructor wires every provider once
 * through initialize. Each inject call then pulls the view-model factory and the channel view from
 * those providers. Because these providers are memoized, every fragment injected by one component
 * shares the same repository, channel view and factory.
 */
package ads.feed;

import android.content.Context;

import javax.inject.Provider;

import ads.feed.data.NewsRepository;
import ads.feed.data.NewsRepositoryFactory;
import app.base.ui.ActivityProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NewsComponent extends FeedComponent {
    public Provider<String> tabProvider;
    public Provider<Context> contextProvider;
    public Provider<String> baiduIdProvider;
    public Provider<NewsRepository> repositoryProvider;
    public Provider<ChannelRegistry.ChannelView> viewProvider;
    public Provider<ActivityProvider> activityProvider;
    public Provider<NewsFeedFragment.ViewModelFactory> viewModelFactoryProvider;

    public final void initialize(FeedParams appModuleParam, BindingChannelProvider bindingChannelProviderParam) {
        // These three module providers must be assigned before repositoryProvider, which takes them as
        // inputs.
        this.tabProvider = TabFactory.create(appModuleParam);
        this.contextProvider = ContextProvider.create(appModuleParam);
        this.baiduIdProvider = StringProviderFactory.create(appModuleParam);
        // DoubleCheck makes the repository a lazy, thread-safe single instance for this component.
        this.repositoryProvider = DoubleCheck.provider(NewsRepositoryFactory.create(this.tabProvider, this.contextProvider, baiduIdProvider));
        // The channel view comes from the binding provider and FeedsFactory, and is also created
        // only once.
        this.viewProvider = DoubleCheck.provider((ChannelViewFactory.create(bindingChannelProviderParam, FeedsFactory.create())));
        // Left unwrapped, so each get asks the module for its fragment again.
        this.activityProvider = ActivityProviderFactory.create(appModuleParam);
        // Assigned last because it reads repositoryProvider, viewProvider and activityProvider.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(repositoryProvider, viewProvider, activityProvider));
    }

    @Override
    public void inject(NewsFeedFragment newsFeedFragment) {
        injectMembers(newsFeedFragment);
    }

    public final NewsFeedFragment injectMembers(NewsFeedFragment newsFeedFragment) {
        // The factory is fetched before the view. Both are memoized, so repeated injections reuse
        // the same objects.
        MemberInjector.injectViewModelFactory(newsFeedFragment, viewModelFactoryProvider.get());
        MemberInjector.injectView(newsFeedFragment, viewProvider.get());
        return newsFeedFragment;
    }

    static public NewsComponentBuilder builder() {
        return new NewsComponentBuilder();
    }

    public NewsComponent(FeedParams appModuleParam, BindingChannelProvider bindingChannelProviderParam) {
        initialize(appModuleParam, bindingChannelProviderParam);
    }


    static public final class NewsComponentBuilder {
        public FeedParams appModule;
        public BindingChannelProvider channelProvider;

        public NewsComponentBuilder() {
        }

        public FeedComponent build() {
            // appModule has no default, so building without setAppModule fails with an
            // IllegalStateException that names FeedParams.
            if (appModule == null) {
                throw new IllegalStateException(FeedParams.class.getCanonicalName() + " must be set");
            }
            if (channelProvider == null) {
                // Only the channel provider is optional; a new BindingChannelProvider is used when
                // none was set.
                channelProvider = new BindingChannelProvider();
            }
            return new NewsComponent(appModule, channelProvider);
        }


        public NewsComponentBuilder setAppModule(FeedParams appModuleParam) {
            // Passing null throws NullPointerException here rather than later, in build.
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }


        public NewsComponentBuilder setChannelProvider(BindingChannelProvider channelProviderParam) {
            this.channelProvider = Preconditions.checkNotNull(channelProviderParam);
            return this;
        }
    }
}
