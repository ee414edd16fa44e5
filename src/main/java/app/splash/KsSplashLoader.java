/*
 * Loads a Kuaishou splash ad for a numeric slot code and, on success, keeps it in a static field
 * and opens SplashAdActivity. loadSplashAd initialises the SDK with the app id, builds a scene
 * from the code and registers a listener whose outcomes are reported through AdItem.reportStatus
 * under "kuaishou". The static fields are shared by all instances, so a newer load overwrites an
 * older one's ad and id.
 */
package app.splash;

import android.content.Intent;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.hbf.byl.SplashAdActivity;

import ad.splash.data.AdItem;
import ad.splash.data.SdkContext;

public class KsSplashLoader {
    public String logTag = "KuaiShouSpalsh";
    public static KsSplashScreenAd splashAd;
    public static String currentAdId;

    // Keeps the loaded ad for the splash activity and starts that activity
    public static void launchSplash(KsSplashScreenAd ad, AdItem adItem) {
        // Set before the activity is started, so the ad is already in place when that activity
        // runs.
        splashAd = ad;
        Intent intent = new Intent(SdkContext.getInstance().getApplication(), SplashAdActivity.class);
        if (adItem != null) intent.putExtra("AD_PARAM", adItem);
        SdkContext.getInstance().getActivity().startActivity(intent);
    }

    public void loadSplashAd(String code, String appId, String appKey) {
        // The key itself is never logged: a non-null key shows as "***" and a null one as "null".
        Log.i(logTag, "openSplash - id = " + code + " appId = " + appId + "  appKey = " + (appKey != null ? "***" : null));
        if (code != null && appId != null) {
            Log.i(logTag, "Start load Splash");
            // Callbacks report the code of their own request; the static field holds the latest.
            currentAdId = code;
            KsSdkInitializer.init(SdkContext.getInstance().getApplication(), appId);
            // The code must parse as a long; a value such as "abc" throws NumberFormatException
            // here, after currentAdId has already been changed.
            KsScene scene = new KsScene.Builder(Long.parseLong(code)).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.i(logTag, "Splash load failed;errorCode=" + errorCode + ",errorMsg=" + errorMsg);
                    AdItem.reportStatus("kuaishou", AdItem.AdStatus.LOADFAIL, code);
                }

                @Override
                public void onRequestResult(int adNumber) {
                    Log.i(logTag, "Splash onRequestResult " + adNumber);
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                    AdItem.AdStatus status;
                    if (ad != null) {
                        Log.i(logTag, "Splash load success");
                        // Passes a null AdItem, so the intent carries no AD_PARAM extra.
                        launchSplash(ad, null);
                        status = AdItem.AdStatus.LOADSUCC;
                    } else {
                        Log.i(logTag, "Splash loaded,but is not ready");
                        status = AdItem.AdStatus.LOADFAIL;
                    }

                    AdItem.reportStatus("kuaishou", status, code);
                }
            });
        } else {
            Log.i(logTag, "appId or code is null");
        }
    }
}
