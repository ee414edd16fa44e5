/*
 * Dependency graph for the lock-screen feed without Baidu: it wires providers from a FeedTab and a
 * BindingChannelProvider and injects a NewsFeedFragment with a view-model factory and a channel
 * view. Providers wrapped by DoubleCheck.provider create their value once per component and then
 * reuse it; the others are asked again on each get().
 */
package ads.feed;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.base.ui.page.tab.host.PageHost;

public final class FeedsComponent extends LockScreenFeedsComponent {
  public Provider<PageHost> adContextProvider;
  public Provider<ChannelRegistry.ChannelView> channelViewProvider;

  public Provider<String> tabNameProvider;
  public Provider<TabTitle> titleProvider;
  public Provider<NewsFeedFragment.ViewModelFactory> viewModelFactoryProvider;

  public FeedsComponent(FeedTab context, BindingChannelProvider module) {
    initialize(context, module);
  }

  public final void initialize(FeedTab context, BindingChannelProvider module) {
    // Order matters: the title provider wraps tabNameProvider, and the view-model factory needs
    // the title, channel-view and host providers, so each is created before it is used.
    this.tabNameProvider = NonNullStringFactory.create(context);
    this.titleProvider = DoubleCheck.provider(TabTitleProvider.create(tabNameProvider));
    FeedsFactory feedsFactory = FeedsFactory.create();

    this.channelViewProvider = DoubleCheck.provider(ChannelViewFactory.create(module, feedsFactory));

    this.adContextProvider = FragmentProviderFactory.create(context);
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(titleProvider, this.channelViewProvider, adContextProvider));
  }

  public static FeedsComponentBuilder builder() {
    return new FeedsComponentBuilder();
  }

  public static final class FeedsComponentBuilder {
    public BindingChannelProvider module;
    public FeedTab context;

    public FeedsComponentBuilder setContext(FeedTab context) {
      Preconditions.checkNotNull(context);
      this.context = context;
      return this;
    }

    public FeedsComponentBuilder setModule(BindingChannelProvider module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Throws if setContext was never called, while a missing module falls back to a fresh
     * BindingChannelProvider.
     */
    public LockScreenFeedsComponent build() {
      Preconditions.checkBuilderRequirement(context, FeedTab.class);
      if (module == null) {
        module = new BindingChannelProvider();
      }
      return new FeedsComponent(context, module);
    }

    public FeedsComponentBuilder() {
    }
  }

  /**
   * Both values come from cached providers, so repeated injections through one component share the
   * same factory and channel view.
   */
  public final NewsFeedFragment injectMembers(NewsFeedFragment instance) {
    MemberInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MemberInjector.injectView(instance, channelViewProvider.get());
    return instance;
  }


  @Override
  public void inject(NewsFeedFragment newsFeedsFragment) {
    injectMembers(newsFeedsFragment);
  }
}
