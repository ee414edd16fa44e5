/*
 * Reads the block rules from the remote switches on every call. It writes, under one MMKV key per
 * kind of block, the tab that the block applied to, and each mark overwrites the last one.
 */
package app.common.core.helper;

import java.util.Arrays;

import com.tencent.mmkv.MMKV;

import app.sdk.base.config.remote.switches.RemoteSwitches;

/**
 * Content-block rules by channel, region and device, from the remote switches. A mark records
 * which tab a rule blocked.
 */
public final class ContentGuard {
    private ContentGuard() {
    }

    public static boolean isChannelBlocked(String channel) {
        String flag = RemoteSwitches.getChannelBlockFlag();
        // The flag is a comma-separated list matched exactly: with "a,b", channel "b" is blocked
        // but "ab" is not. A null or empty flag blocks nothing.
        return flag != null && !flag.isEmpty() && Arrays.asList(flag.split(",")).contains(channel);
    }

    public static boolean isRegionBlocked() {
        return "1".equals(RemoteSwitches.getRegionBlockFlag());
    }

    public static boolean isDeviceBlocked() {
        return "1".equals(RemoteSwitches.getDeviceBlockFlag());
    }

    public static void markChannelBlocked(int tab) {
        MMKV.defaultMMKV().encode("blocked_channel_tab", tab);
    }

    public static void markRegionBlocked(int tab) {
        MMKV.defaultMMKV().encode("blocked_region_tab", tab);
    }

    public static void markDeviceBlocked(int tab) {
        MMKV.defaultMMKV().encode("blocked_device_tab", tab);
    }
}
