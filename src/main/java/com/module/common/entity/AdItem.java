package com.module.common.entity;

import app.ad.core.sdk.nativead.render.NativeAdRenderer;

/**
 * An ad row of a list: its heading, the ad position key and the renderer that draws the ad.
 */
public final class AdItem {
    private final String title;
    private final String key;
    private final NativeAdRenderer renderer;

    public AdItem(String title, String key, NativeAdRenderer renderer) {
        this.title = title;
        this.key = key;
        this.renderer = renderer;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public NativeAdRenderer getRenderer() {
        return renderer;
    }
}
