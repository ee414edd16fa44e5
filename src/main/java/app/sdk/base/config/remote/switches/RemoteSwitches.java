package app.sdk.base.config.remote.switches;

import com.tencent.mmkv.MMKV;

/**
 * Remote switches as last stored on the device (no remote-config server here): the channels that
 * are blocked (comma-separated), and "1" for a blocked region or device.
 */
public final class RemoteSwitches {
    public static final String CHANNEL_BLOCK = "switch_channel_block";
    public static final String REGION_BLOCK = "switch_region_block";
    public static final String DEVICE_BLOCK = "switch_device_block";

    private RemoteSwitches() {
    }

    public static String getChannelBlockFlag() {
        return MMKV.defaultMMKV().decodeString(CHANNEL_BLOCK, "");
    }

    public static String getRegionBlockFlag() {
        return MMKV.defaultMMKV().decodeString(REGION_BLOCK, "");
    }

    public static String getDeviceBlockFlag() {
        return MMKV.defaultMMKV().decodeString(DEVICE_BLOCK, "");
    }
}
