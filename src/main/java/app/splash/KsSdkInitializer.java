/*
 * Calls KsAdSDK.init once for a given app id, for as long as that call succeeds.
 */
package app.splash;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * Initialises the Kuaishou SDK once per app id.
 */
public final class KsSdkInitializer {
    private static String initedAppId;

    private KsSdkInitializer() {
    }

    public static synchronized void init(Application app, String appId) {
        if (!appId.equals(initedAppId)) {
            // A failed init stores null, so the next call with the same id tries again. A
            // different id runs init again.
            initedAppId = KsAdSDK.init(app, new SdkConfig.Builder().appId(appId).build()) ? appId : null;
        }
    }
}
