/*
 * Tracks one ad source through loading, showing, clicking and closing, keeping its attributes as
 * strings in the extras map alongside two kinds of state. The integer lifecycle status (STATUS_NEW
 * to STATUS_CLOSED) goes through changeStatus and setStatus, which mirror it into extras, the
 * native layer and ADManager. The AdStatus stage only moves forward in enum order via updateStatus
 * or markFailed, and each change pushes the toTrackMap JSON to the native layer. Callbacks such as
 * onDataReceived, onError, onShow and onClick drive both kinds of state. The static reportStatus
 * sends tracking events for an ad found by agent and code through the dispatcher.
 */
package ad.splash.data;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.jni.ADNative;
import com.vimedia.track.TrackManager;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.splash.base.config.dispatch.AdDispatcher;
import ad.splash.base.config.dispatch.AdDispatcher.AdInfo;
import ad.splash.base.util.log.Logger;
import ad.splash.base.util.thread.AdExecutor;

public class AdItem implements Serializable {
    public AdStatus status = AdStatus.DEFAULT;
    /**
     * Integer lifecycle states, assigned 1 to 8 in the static block below; onLoadSucceeded,
     * markReady, prepareIfReady, onError and markClosed compare against them.
     */
    public static int STATUS_NEW, STATUS_LOADING, STATUS_PREPARED, STATUS_WAITING, STATUS_READY, STATUS_CACHED, STATUS_SHOWN, STATUS_CLOSED;
    public static long loadStartTime;//记录启动加载的时间，用于上报加载耗时

    static {
        STATUS_NEW = 1;
        STATUS_LOADING = 2;
        STATUS_PREPARED = 3;
        STATUS_WAITING = 4;
        STATUS_READY = 5;
        STATUS_CACHED = 6;
        STATUS_SHOWN = 7;
        STATUS_CLOSED = 8;
    }

    /**
     * Lifecycle status; lastStatus holds the value last applied by setStatus, and changeStatus
     * compares the two.
     */
    public int currentStatus;
    public HashMap<String, String> extras = null;
    public boolean destroyed = false;
    public boolean shown = false;
    public CloseCallback closeCallback;
    public AdEvent currentEvent = null;
    public Listener listener;
    public ArrayMap<String, String> trackParams = null;
    /**
     * Elapsed-realtime mark used as the start for pause accumulation and, when loadedAt is zero,
     * as the start of the load duration in toTrackMap.
     */
    public long lastTickTime = 0;
    public long loadedAt = 0;
    public int lastStatus = 0;
    /**
     * One-shot guards for onSelfShow and for the first-click logging in onClick.
     */
    public boolean selfShowReported = false;
    public int clickCount = 0;
    public boolean firstClickPending = true;
    public String errorMessage = "";
    public int pauseDuration = 0;

    public AdItem() {
        lastTickTime = Utils.getElapsedRealtime();
    }

    /**
     * Maps a stage to an event name and id, then sends both to TrackManager and AdReporter for the
     * ad found by agent and code. Stages without a mapping, such as LOADTIMEOUT, only log. DEFAULT
     * also stamps the shared static loadStartTime, which LOADSUCC and LOADFAIL measure against.
     */
    public static void reportStatus(String agent, AdStatus status, String code) {
        String eventName = "";
        String eventId = "";
        long duration = 0;
        if (status == AdStatus.LOADSUCC) {
            eventName = "reportSuccess";
            eventId = "dnwx_loaded_ad";
            //加载成功上报加载时间
            if (loadStartTime > 0) {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.LOADFAIL) {
            eventName = "reportFail";
            eventId = "dnwx_load_fail";
            //加载失败上报加载时间
            if (loadStartTime > 0) {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.SHOW) {
            // SHOW first reports SelfSHOW through a recursive call, so each show sends two events.
            reportStatus(agent, AdStatus.SelfSHOW, code);
            eventName = "show";
            eventId = "dnwx_ad";
        } else if (status == AdStatus.SelfSHOW) {
            eventName = "selfShow";
            eventId = "dnwx_self_ad";
        } else if (status == AdStatus.CLICKED) {
            eventName = "clicked";
            eventId = "dnwx_clicked_ad";
        } else if (status == AdStatus.DEFAULT) {
            eventName = "report";
            eventId = "dnwx_load_ad";
            // Set before the dispatcher lookup, so the start time is recorded even when no ad is
            // found.
            loadStartTime = Utils.getElapsedRealtime();
        }
        Logger.log("splashTrack", "eventId : " + eventId + "，eventId2 : " + eventName);
        if (eventName.length() > 0) {
            AdDispatcher dispatcher = AdLoaderFactory.getInstance().createDispatcher(SdkContext.getInstance().getApplication());
            if (dispatcher != null) {
                AdInfo adInfo = dispatcher.findAd(agent, code);
                // With no matching ad, or with an empty sid, no event is sent.
                if (adInfo == null || TextUtils.isEmpty(adInfo.getSid())) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", "splash");
                params.put("ad_sid", adInfo.getSid());
                params.put("open_type", "splash");
                params.put("ad_pos", "splash");
                // Example: a start at 5000 and a success at 7500 give 2500 under the key
                // name_appid_duration. Anything above 100000 is sent as 100000, and zero (no start
                // recorded) omits the key.
                if (duration > 0) {
                    if (duration > 100000L) {
                        duration = 100000L;
                    }
                    params.put(adInfo.getName() + "_" + adInfo.getAppId() + "_" + "duration", String.valueOf(duration));
                }
                params.put("event_name", eventName);
                TrackManager.getInstance().event(eventId, params);
                new AdReporter().reportEvent(adInfo.getSid(), eventName);
            }
        }
    }

    /**
     * Reads the initial status from the status extra, which is -1 if absent. lastStatus is set
     * equal to it, so the first changeStatus runs synchronously.
     */
    public AdItem(HashMap<String, String> extras) {
        this.extras = extras;
        currentStatus = getIntExtra("status");
        lastStatus = currentStatus;
        lastTickTime = Utils.getElapsedRealtime();
    }

    public boolean isFullScreen() {
        // Because && binds tighter than ||, this means plaque, or video but not minivideo, or
        // splash. For example, rewardvideo is true and minivideo is false, and a missing type
        // gives false.
        String type = getType().toLowerCase();
        return type.contains("plaque") || type.contains("video") && !type.contains("minivideo") || type.contains("splash");
    }

    /**
     * An ecpm in trackParams wins over the extra, and a missing extra yields 0. Integer.parseInt
     * throws for non-numeric values.
     */
    public int getEcpm() {
        if (trackParams != null && trackParams.containsKey("ecpm")) {
            return Integer.parseInt(trackParams.get("ecpm"));
        } else {
            int val = getIntExtra("ecpm");
            return val == -1 ? 0 : val;
        }
    }

    /**
     * Extras, the native layer and ADManager are updated before lastStatus, so lastStatus equals
     * currentStatus again afterwards.
     */
    public void setStatus(int status) {
        currentStatus = status;
        putExtra("status", "" + status);
        ADNative.nativeSetSourceItemStatus(getId(), status);
        ADManager.getInstance().onStatusChanged(this);
        lastStatus = status;
    }

    /**
     * Only PREPARED or READY items move to CACHED; others keep their status.
     */
    public void prepareIfReady() {
        int currentStatus = getStatus();
        if (currentStatus == STATUS_PREPARED || currentStatus == STATUS_READY) {
            changeStatus(STATUS_CACHED);
        }
    }

    public int getPauseTime() {
        Logger.log("onAdCacheStatusChanged", " pauseTime = " + pauseDuration);
        return pauseDuration;
    }

    /**
     * Runs only for the video, plaque and splash open types, and only after SdkContext is
     * initialized.
     */
    public void reportShown() {
        if (SdkContext.getInstance().isInitialized()) {
            String openType = getOpenType();
            if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
                SdkContext.getInstance().onAdCacheStart();
                SdkContext.getInstance().onAdCacheEnd();
            }
        }
    }

    public final String toJson() {
        return new JSONObject(toTrackMap()).toString();
    }

    public void register() {
        if (destroyed) {
            return;
        }
        ADManager.getInstance().registerItem(this);
    }

    /**
     * A missing key, a null map or an empty value gives -1, which getEcpm and getSubStyle turn
     * into 0.
     */
    public int getIntExtra(String key) {
        String val = extras != null && extras.containsKey(key) ? extras.get(key) : "";
        if (val.length() > 0) {
            return Integer.parseInt(val);
        } else {
            return -1;
        }
    }

    /**
     * The status is read before markFailed, so the branch sees the state at the time of the error.
     * Only NEW or PREPARED items become WAITING and are reported to ADManager as failed, while the
     * listener hears of every error.
     */
    public void onError(String errCode, String errMsg) {
        int status = getStatus();
        markFailed(errCode);
        if (status == STATUS_NEW || status == STATUS_PREPARED) {
            currentEvent = new AdEvent("", "", errCode, errMsg);
            currentEvent.setDetails(getSid(), getAgent(), getType(), getId());
            changeStatus(STATUS_WAITING);
            ADManager.getInstance().onItemLoadFailed(this, currentEvent);
        }
        if (listener != null) {
            listener.onEvent(errCode, errMsg);
        }
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public void onLoadingData() {
        updateStatus(AdStatus.LOADDATA);
    }

    public int getSessionId() {
        return getIntExtra("sessionId");
    }

    /**
     * Accepted only if the map has an id; then status and lastStatus are reset from it. Otherwise
     * extras and both statuses are left untouched.
     */
    public boolean loadJson(String s) {
        HashMap<String, String> map = parseJsonToMap(s);
        if (map.containsKey("id")) {
            extras = map;
            currentStatus = getIntExtra("status");
            lastStatus = currentStatus;
            return true;
        }
        return false;
    }

    public boolean isSameAs(AdItem another) {
        // Compares the id extras, so two items that both lack an id (both -1) count as the same.
        return another != null && getId() == another.getId();
    }

    public int getSubStyle() {
        int val = getIntExtra("subStyle");
        return val == -1 ? 0 : val;
    }

    /**
     * Malformed JSON is caught, leaving an empty map or the entries read before the failure.
     */
    public HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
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

    public interface Listener {
        void onData(NativeData data);

        void onEvent(String errCode, String errMsg);
    }

    public interface CloseCallback {
        void onClose();
    }

    /**
     * Runs once; PREPARED or READY items are cached via prepareIfReady before ADManager learns of
     * the destruction.
     */
    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            prepareIfReady();
            ADManager.getInstance().onItemDestroyed(this);
        }
    }

    public int getStatus() {
        return currentStatus;
    }

    public void onSelfShow() {
        if (selfShowReported) {
            return;
        }
        selfShowReported = true;
        updateStatus(AdStatus.SelfSHOW);
    }

    public String getCode() {
        return getExtra("code");
    }

    public String getStrategyName() {
        return getExtra("strategyName");
    }

    /**
     * Applies the status at once while lastStatus matches currentStatus. When they differ, for
     * example after currentStatus is assigned directly, setStatus is posted to AdExecutor and runs
     * later.
     */
    public void changeStatus(final int status) {
        if (lastStatus == currentStatus) {
            setStatus(status);
        } else {
            AdExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    setStatus(status);
                }
            });
        }
    }

    /**
     * Both this and shareExtrasFrom take the other item's map by reference, so later writes show
     * in both items. This variant also overwrites the shared status entry with this item's status.
     */
    public void copyExtrasFrom(AdItem another) {
        extras = another.extras;
        putExtra("status", "" + currentStatus);
    }

    /**
     * Moves to LOADFAIL only from earlier stages, so a failure is ignored once LOADSUCC or later
     * is reached. The message joins agent, type and msg, so agent a, type splash and msg x give
     * a_splash_x.
     */
    public final void markFailed(String msg) {
        if (status.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            status = AdStatus.LOADFAIL;
            errorMessage = getAgent() + "_" + getType() + "_" + msg;
            ADNative.nativeEventChanged(toJson());
        }
    }

    /**
     * Calls the listener first, then ADManager, then onLoadSucceeded, which may move a NEW item to
     * PREPARED.
     */
    public void onDataReceived(NativeData data) {
        if (listener != null) {
            listener.onData(data);
        }
        ADManager.getInstance().onItemDataLoaded(this);
        onLoadSucceeded();
    }

    public void trackEvent(String key, String value) {
        if (destroyed) {
            return;
        }
        AdEvent evt = new AdEvent("", "", key, value);
        evt.setDetails(getSid(), getAgent(), getType(), getId());
        ADManager.getInstance().onItemEvent(this, evt);
    }

    public int getId() {
        return getIntExtra("id");
    }

    /**
     * Status is captured before updateStatus, and only a NEW item becomes PREPARED. The LOADSUCC
     * stage applies only if the current stage is still earlier.
     */
    public void onLoadSucceeded() {
        int status = getStatus();
        updateStatus(AdStatus.LOADSUCC);
        if (status == STATUS_NEW) {
            changeStatus(STATUS_PREPARED);
        }
    }

    /**
     * extras must be non-null here, as in putExtra, setOpenType and setPositionName, which also
     * write into it directly.
     */
    public void setLockStatus(int status) {
        extras.put("lockStatus", "" + status);
        ADNative.nativeLockStatusChange(getId(), status);
    }

    /**
     * Adds the time since the previous tick to pauseDuration and restarts the tick; ticks at 1000
     * and 1600 add 600.
     */
    public void updatePauseTime() {
        if (lastTickTime != 0) {
            pauseDuration += Utils.getElapsedRealtime() - lastTickTime;
        }
        lastTickTime = Utils.getElapsedRealtime();
    }

    /**
     * The props log fires only on exactly the third click, so later clicks skip it. Every click
     * reaches ADManager, while click logging and the CLICKED stage happen only on the first.
     */
    public void onClick() {
        if (++clickCount == 3) {
            HashMap<String, String> props = new HashMap<>();
            props.put("sid", getSid());
            props.put("pos", getPositionName());
            props.put("clickNum", "" + clickCount);
            props.put("type", getType());
            AdActionLogger.getInstance().log(props);
        }
        ADManager.getInstance().onItemClicked(this);
        if (firstClickPending) {
            firstClickPending = false;
            AdActionLogger.getInstance().logClick(getType());
            updateStatus(AdStatus.CLICKED);
        }
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getPositionName() {
        String name = getExtra("positionName");
        Logger.log("ad_skay", "getPositionName pos = " + name);
        return name;
    }

    public String getType() {
        return getExtra("type");
    }

    /**
     * Stages only advance in enum order: from LOADSUCC an update to LOADDATA is ignored, while
     * SHOW is applied. Advancing clears errorMessage and pushes toJson to the native layer.
     */
    public void updateStatus(AdStatus stage) {
        if (status.ordinal() < stage.ordinal()) {
            status = stage;
            errorMessage = "";
            ADNative.nativeEventChanged(toJson());
        }
    }

    public void setOpenType(String openType) {
        extras.put("openType", openType);
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * Uses the same gate as reportShown, but calls the show start and end hooks.
     */
    public void reportLoading() {
        if (SdkContext.getInstance().isInitialized()) {
            String openType = getOpenType();
            if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
                SdkContext.getInstance().onAdShowStart();
                SdkContext.getInstance().onAdShowEnd();
            }
        }
    }

    /**
     * Load duration runs from loadedAt, or from lastTickTime when loadedAt is zero, and is clamped
     * to 0..300000, so 350000 is sent as 300000. trackParams is added last, so its entries
     * overwrite computed ones with the same keys.
     */
    public HashMap<String, String> toTrackMap() {
        HashMap<String, String> props = new HashMap<>();
        props.put("ad_sid", getSid());
        props.put("ad_pos", getPositionName());
        if (status == AdStatus.LOADFAIL || status == AdStatus.LOADSUCC) {
            long duration = Utils.getElapsedRealtime() - (loadedAt != 0 ? loadedAt : lastTickTime);
            duration = duration < 0 ? 0 : (duration > 300000L ? 300000L : duration);
            props.put(getAgent() + "_" + getCode() + "_" + "duration", "" + duration);
            props.put("ad_load_duration", "" + duration);
        }
        props.put("ad_status", "" + status.ordinal());
        props.put("ad_type", getType());
        props.put("open_type", getOpenType());
        //这里添加一个动态广告类型字段
        props.put("adsource_type", getType());
        props.put("strategyType", getExtra("strategyType"));
        props.put("ecpm", "" + getEcpm());
        if (!TextUtils.isEmpty(errorMessage)) {
            props.put("err", errorMessage);
        }
        if (trackParams != null) {
            props.putAll(trackParams);
        }
        return props;
    }

    /**
     * The close state is applied once, while reportLoading runs on every call.
     */
    public void markClosed() {
        reportLoading();
        if (getStatus() != STATUS_CLOSED) {
            changeStatus(STATUS_CLOSED);
        }
    }


    public String getAgent() {
        return getExtra("agent");
    }

    /**
     * The callback runs before the item is marked closed.
     */
    public void closeAd() {
        if (closeCallback != null) {
            closeCallback.onClose();
        }
        markClosed();
    }

    public AdEvent getCurrentEvent() {
        return currentEvent;
    }

    /**
     * Only PREPARED items become READY.
     */
    public void markReady() {
        if (getStatus() == STATUS_PREPARED) {
            changeStatus(STATUS_READY);
        }
    }

    /**
     * Runs once per item; the stage moves to SHOW before ADManager is notified and reportShown
     * runs.
     */
    public void onShow() {
        if (shown) {
            return;
        }
        shown = true;
        AdActionLogger.getInstance().logShow(getType());
        updateStatus(AdStatus.SHOW);
        ADManager.getInstance().onItemShown(this);
        reportShown();
    }

    /**
     * A missing key or a null map gives an empty string, while a key mapped to null returns null.
     */
    public String getExtra(String key) {
        if (extras != null && extras.containsKey(key)) {
            return extras.get(key);
        }
        return "";
    }

    public String getOpenType() {
        return getExtra("openType");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPositionName(String positionName) {
        extras.put("positionName", positionName);
    }

    public void shareExtrasFrom(AdItem another) {
        extras = another.extras;
    }

    public String getSid() {
        return getExtra("sid");
    }

    /**
     * Declaration order matters: updateStatus and markFailed compare ordinals, and toTrackMap
     * sends the ordinal as ad_status, so SHOW is sent as 7.
     */
    public enum AdStatus {
        DEFAULT,
        LOADTIMEOUT,
        LOADDATAFAIL,
        LOADDATA,
        LOADFAIL,
        LOADSUCC,
        SelfSHOW,
        SHOW,
        CLICKED,
        CLOSE;
    }
}
