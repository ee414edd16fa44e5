package app.core.data.wifi.model;

/**
 * Status rows of the Wi-Fi list: what stops the scan, and the tap that fixes it.
 */
public enum WifiListType {
    TYPE_LOCATION_PERMISSION("\u626b\u63cfWiFi\u9700\u8981\u4f4d\u7f6e\u6743\u9650\uff0c\u70b9\u51fb\u6388\u6743"),
    TYPE_LOCATION_DISABLE("\u626b\u63cfWiFi\u9700\u8981\u5f00\u542f\u4f4d\u7f6e\u4fe1\u606f\uff0c\u70b9\u51fb\u5f00\u542f"),
    TYPE_WIFI_DISABLE("WiFi\u5df2\u5173\u95ed\uff0c\u70b9\u51fb\u5f00\u542f");

    private final String text;

    WifiListType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
