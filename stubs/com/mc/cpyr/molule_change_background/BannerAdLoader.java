package com.mc.cpyr.molule_change_background;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lib.ad.config.AdConfig;

/**
 * Stand-in for the banner ad loader (the ad SDK cannot be had here): there is no fill, so the
 * container stays empty and hidden.
 */
public final class BannerAdLoader {
    public static final BannerAdLoader INSTANCE = new BannerAdLoader();

    private BannerAdLoader() {
    }

    public void loadAd(FrameLayout container, String adId, AdConfig config, Fragment fragment) {
        container.removeAllViews();
        container.setVisibility(FrameLayout.GONE);
    }
}
