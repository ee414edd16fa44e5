package com.lib.core.common;

import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import app.base.core.common.util.device.AppContextHolder;

/**
 * App-wide start-up settings: the start-up flag and the welcome style are kept in the default
 * MMKV (written by the remote config), the channel comes from the manifest's CHANNEL meta-data.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public final boolean isStartupFlagSet() {
        return MMKV.defaultMMKV().decodeBool("app:startup:flag", false);
    }

    public final WelcomeConfig getWelcomeConfig() {
        return new WelcomeConfig(MMKV.defaultMMKV().decodeString("app:welcome:style", null));
    }

    public final String getChannel() {
        Bundle meta = AppContextHolder.Companion.getContext().getApplicationInfo().metaData;
        String channel = meta == null ? null : meta.getString("CHANNEL");
        return channel == null ? "" : channel;
    }

    public static final class WelcomeConfig {
        private final String style;

        public WelcomeConfig(String style) {
            this.style = style;
        }

        public final String getStyle() {
            return style;
        }
    }
}
