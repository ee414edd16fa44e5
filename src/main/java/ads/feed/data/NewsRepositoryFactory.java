/*
 * Provider that builds a new NewsRepository on each get from the current tab, context and Baidu
 * app id values; create is the static form of the constructor.
 */
package ads.feed.data;

import android.content.Context;

import javax.inject.Provider;

public final class NewsRepositoryFactory implements Provider<NewsRepository> {
    public final Provider<String> tab;
    public final Provider<Context> context;
    public final Provider<String> baiduId;

    public NewsRepositoryFactory(Provider<String> tab, Provider<Context> context, Provider<String> baiduId) {
        this.tab = tab;
        this.context = context;
        this.baiduId = baiduId;
    }

    @Override
    public NewsRepository get() {
        // Reads the providers in the order tab, context, baiduId, the order NewsRepository's
        // constructor takes them.
        return new NewsRepository(tab.get(), context.get(), baiduId.get());
    }

    public static NewsRepositoryFactory create(Provider<String> tab, Provider<Context> context, Provider<String> baiduId) {
        return new NewsRepositoryFactory(tab, context, baiduId);
    }
}
