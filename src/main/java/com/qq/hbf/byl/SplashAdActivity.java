/*
 * Takes the splash ad that KsSplashLoader keeps in a static field and clears that field, so one ad
 * is shown by one activity only. It then fills a full-screen FrameLayout with the ad's view. The
 * view's listener reports the show and the first click under the ad id read at creation, and the
 * end of the show finishes the activity.
 */
package com.qq.hbf.byl;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsSplashScreenAd;

import ad.splash.data.AdItem;
import app.splash.KsSplashLoader;

/**
 * Shows the splash ad that KsSplashLoader loaded, reports its show and first click, and finishes
 * when the show ends.
 */
public class SplashAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KsSplashScreenAd ad = KsSplashLoader.splashAd;
        // The field is cleared before the null check, so a second launch finds null and finishes
        // at once.
        KsSplashLoader.splashAd = null;
        if (ad == null) {
            finish();
            return;
        }
        // Captured once here, so every report from this view carries the id held when the activity
        // was created.
        final String code = KsSplashLoader.currentAdId;
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        root.addView(ad.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            private boolean clicked;

            @Override
            public void onAdClicked() {
                if (!clicked) {
                    clicked = true;
                    AdItem.reportStatus("kuaishou", AdItem.AdStatus.CLICKED, code);
                }
            }

            @Override
            public void onAdShowStart() {
                AdItem.reportStatus("kuaishou", AdItem.AdStatus.SHOW, code);
            }

            @Override
            public void onAdShowEnd() {
                finish();
            }
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
