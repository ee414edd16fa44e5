package ad.splash.data;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ad.splash.base.config.dispatch.AdDispatcher;
import ad.splash.base.util.log.Logger;

/**
 * Builds the dispatcher of the ad sources listed in the app's asset ad/sources.json.
 */
public final class AdLoaderFactory {
    public static final String SOURCES = "ad/sources.json";
    private static final AdLoaderFactory INSTANCE = new AdLoaderFactory();

    public static AdLoaderFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Null when there is no application or the sources cannot be read.
     */
    public AdDispatcher createDispatcher(Application app) {
        if (app == null) {
            return null;
        }
        try (InputStream in = app.getAssets().open(SOURCES)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return AdDispatcher.fromJson(out.toString(StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            Logger.log("AdLoaderFactory", "no ad sources: " + e);
            return null;
        }
    }
}
