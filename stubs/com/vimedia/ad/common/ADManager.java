package com.vimedia.ad.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ad.splash.data.AdEvent;
import ad.splash.data.AdItem;

/**
 * Stand-in for the vimedia ad SDK's manager (not served by a registry). It keeps the registered ad
 * items by id and logs every notice under TAG; it serves, pays and charges nothing.
 */
public final class ADManager {
    public static final String TAG = "ADManager";
    private static final ADManager INSTANCE = new ADManager();

    private final Map<Integer, AdItem> items = new HashMap<>();

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public AdItem getItem(int id) {
        return items.get(id);
    }

    public void registerItem(AdItem item) {
        items.put(item.getId(), item);
        log("registerItem", item, null);
    }

    public void onItemDestroyed(AdItem item) {
        items.remove(item.getId());
        log("onItemDestroyed", item, null);
    }

    public void onStatusChanged(AdItem item) {
        log("onStatusChanged", item, "status=" + item.getStatus());
    }

    public void onItemLoadFailed(AdItem item, AdEvent event) {
        log("onItemLoadFailed", item, event);
    }

    public void onItemDataLoaded(AdItem item) {
        log("onItemDataLoaded", item, null);
    }

    public void onItemEvent(AdItem item, AdEvent event) {
        log("onItemEvent", item, event);
    }

    public void onItemClicked(AdItem item) {
        log("onItemClicked", item, null);
    }

    public void onItemShown(AdItem item) {
        log("onItemShown", item, null);
    }

    private void log(String call, AdItem item, Object detail) {
        Log.i(TAG, call + " id=" + item.getId() + (detail != null ? " " + detail : ""));
    }
}
