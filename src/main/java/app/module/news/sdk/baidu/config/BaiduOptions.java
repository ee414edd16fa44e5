package app.module.news.sdk.baidu.config;

/**
 * Options of the Baidu content feeds: the Baidu app id.
 */
public final class BaiduOptions {
    public final String baiduId;

    public BaiduOptions(String baiduId) {
        this.baiduId = baiduId;
    }

    public final String getBaiduId() {
        return baiduId;
    }
}
