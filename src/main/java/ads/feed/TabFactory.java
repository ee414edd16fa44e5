/*
 * Supplies the tab name from a FeedParams as a string provider, reading it again on every get().
 */
package ads.feed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TabFactory implements Provider {
   public final FeedParams params;

   @Override
   public String get() {
      return provideTab(params);
   }

   public static  TabFactory create(FeedParams params) {
      return new TabFactory(params);
   }

   public TabFactory(FeedParams module) {
      this.params = module;
   }

   /**
    * Throws NullPointerException with this message when the params hold a null tab, so consumers
    * never receive null.
    */
   public static  String provideTab(FeedParams module) {
      String tab = module.getTab();
      Preconditions.checkNotNull(tab, "Cannot return null from a non-@Nullable @Provides method");
      return tab;
   }
}
