/*
 * Builds RxJava streams for the feed's ad slot, all starting from loadParamsWithCost. That stream
 * runs ParamsLoadOnSubscribe on the io scheduler, which emits one elapsed-milliseconds Long and
 * completes. loadAdItem maps that value to a single styled AdItem. updateParams flat-maps it
 * through ParamsFallbackMapper into emptyParams.
 */
package ads.feed;

import com.base.lib.kit.log.core.AppLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AdParamsLoader {

    public static final AppLogger.ScopedLogger logger = AppLogger.create("NativeAdLoadPolicy");
    /**
     * Singleton that ParamsLoadOnSubscribe and ParamsFallbackMapper reach statically, for its
     * logger and its empty stream.
     */
    public static final AdParamsLoader instance;

    static {
        instance = new AdParamsLoader();
    }

    public static final Observable emptyParamsOf(AdParamsLoader loader) {
        return loader.emptyParams();
    }

    // Loads the params, then completes without emitting any item
    public final Observable<FeedItem> updateParams() {
        return this.loadParamsWithCost()
                .flatMap(ParamsFallbackMapper.instance);
    }

    /**
     * Loads the params, then gives one ad row for the feed's ad placement.
     */
    public final Observable<FeedItem> loadAdItem() {
        // The cost value is ignored, so exactly one AdItem follows each successful load.
        return this.loadParamsWithCost().map(cost -> {
            AdItem ad = new AdItem(core.text.strings.StringDecoder.INSTANCE.feedAdCode());
            ad.setStyle(ads.feed.ui.style.AdStyles.defaultStyle());
            return ad;
        });
    }

    public final Observable<Long> loadParamsWithCost() {
        // subscribeOn moves the subscribe callback off the caller's thread, and downstream
        // operators then run on an io thread unless the caller adds observeOn.
        return Observable.create(ParamsLoadOnSubscribe.instance)
                .subscribeOn(Schedulers.io());
    }

    public final Observable<FeedItem> emptyParams() {
        return Observable.empty();
    }

    public final AppLogger.ScopedLogger getLogger() {
        return logger;
    }
}
