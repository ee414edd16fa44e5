package ad.splash.base.config.dispatch;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import ad.splash.data.AdConfig;

/**
 * The configured ad sources, found by agent and code.
 */
public class AdDispatcher {
    private final List<AdInfo> ads;

    public AdDispatcher(List<AdInfo> ads) {
        this.ads = ads;
    }

    /**
     * Reads a JSON array of flat source objects; entries without "appid" are left out.
     */
    public static AdDispatcher fromJson(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<AdInfo> ads = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            AdInfo info = new AdInfo();
            if (info.loadJson(array.getJSONObject(i).toString())) {
                ads.add(info);
            }
        }
        return new AdDispatcher(ads);
    }

    public AdInfo findAd(String agent, String code) {
        for (AdInfo info : ads) {
            if (info.getValue("agent").equals(agent) && info.getValue("code").equals(code)) {
                return info;
            }
        }
        return null;
    }

    /**
     * One ad source: its network config (name, appid) with the source's sid, agent and code.
     */
    public static class AdInfo extends AdConfig {
        public String getSid() {
            return getValue("sid");
        }
    }
}
