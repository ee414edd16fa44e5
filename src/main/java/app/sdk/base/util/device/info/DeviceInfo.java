/*
 * Reads the install channel from the manifest meta-data of the app, using the package manager of
 * the context held by AppContextHolder.
 */
package app.sdk.base.util.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Device and install facts; the channel is the manifest's CHANNEL meta-data.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public final String getChannel() {
        Context context = AppContextHolder.Companion.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An empty string means no channel. It is returned when there is no meta-data or no
            // CHANNEL string, and also when the package lookup fails.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
