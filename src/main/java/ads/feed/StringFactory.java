package ads.feed;

import javax.inject.Provider;

/**
 * Wraps each string from the provider in a new TabTitle. Nothing is cached, so each get() builds a
 * fresh one.
 */
public final class StringFactory implements Provider {
  public final Provider<String> provider;

  public StringFactory(Provider<String> provider) {
    this.provider = provider;
  }

  @Override
  public TabTitle get() {
    return proxy(provider.get());
  }

  public static StringFactory create(Provider<String> provider) {
    return new StringFactory(provider);
  }

  public static TabTitle proxy(String title) {
    return new TabTitle(title);
  }
}
