/*
 * Immutable value for one network, passed between screens as a Parcelable; InputPasswordDialog,
 * for example, puts it in its arguments. writeToParcel and CREATOR must keep the same field order:
 * ssid, level, securityType, then the two booleans written as ints.
 */
package app.wifi.data.model.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Wi-Fi network as the app shows it: a scan result joined with the current connection and the
 * saved networks.
 */
public final class WifiInfo implements Parcelable {
    /**
     * Values for securityType; the constructor does not check them.
     */
    public static final int SECURITY_OPEN = 1;
    public static final int SECURITY_SECURED = 2;

    private final String ssid;
    private final int level;
    private final int securityType;
    private final boolean connected;
    private final boolean savedPassword;

    public WifiInfo(String ssid, int level, int securityType, boolean connected, boolean savedPassword) {
        this.ssid = ssid;
        this.level = level;
        this.securityType = securityType;
        this.connected = connected;
        this.savedPassword = savedPassword;
    }

    public String getSsid() {
        return ssid;
    }

    /** Signal strength in dBm. */
    public int getLevel() {
        return level;
    }

    public int getSecurityType() {
        return securityType;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasSavedPassword() {
        return savedPassword;
    }

    @Override
    public String toString() {
        return "WifiInfo(ssid=" + ssid + ", level=" + level + ", security=" + securityType
                + ", connected=" + connected + ", saved=" + savedPassword + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeInt(level);
        dest.writeInt(securityType);
        // Booleans travel as ints: createFromParcel reads 1 as true and any other value as false.
        dest.writeInt(connected ? 1 : 0);
        dest.writeInt(savedPassword ? 1 : 0);
    }

    public static final Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {
        @Override
        public WifiInfo createFromParcel(Parcel in) {
            // Reads fields in the order they were written; reordering either side shifts every
            // later field.
            return new WifiInfo(in.readString(), in.readInt(), in.readInt(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }
    };
}
