package ads.feed;

import javax.inject.Provider;

/**
 * Wraps each string from the provider in a new TabName. Nothing is cached, so each get() builds a
 * fresh one.
 */
public final class StringFactory implements Provider {
  public final Provider<String> provider;

  public StringFactory(Provider<String> provider2) {
    this.provider = provider2;
  }

  @Override
  public TabTitle get() {
    return proxy(provider.get());
  }

  public static StringFactory create(Provider<String> provider) {
    return new StringFactory(provider);
  }

  public static TabTitle proxy(String str) {
    return new TabTitle(str);
  }
}
