/*
 * Holds a flat string-to-string configuration map that is parsed from a JSON object. Lookups
 * return an empty string for absent keys, or when nothing has been loaded yet. loadJson parses the
 * text through parseJsonToMap and installs the result only if it has an appid entry.
 */
package ad.splash.data;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public HashMap<String, String> data = null;

    public String getValue(String key) {
        String v = data != null ? data.get(key) : null;
        return v == null ? "" : v;
    }

    public String getName() {
        return getValue("name");
    }

    public String getAppId() {
        return getValue("appid");
    }


    /**
     * A parsed map without appid is discarded, and any earlier data stays in place.
     */
    public boolean loadJson(String s) {
        HashMap<String, String> map = parseJsonToMap(s);
        if (map.containsKey("appid")) {
            data = map;
            return true;
        }
        return false;
    }

    public HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // Malformed JSON is caught below, so the result is an empty map or the entries read
            // before the failure.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.names();
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                map.put(jsonArray.getString(i), jsonObject.getString(jsonArray.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
