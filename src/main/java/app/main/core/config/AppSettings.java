/*
 * Supplies values from the application context. getLsn is the current time, and getUid is a UUID
 * that is stored once in the app_settings preferences and then reused. getSessionId is a UUID
 * fixed for the life of the process, getAppVersion is the package versionName, and getChannelId is
 * a constant.
 */
package app.main.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

import app.base.core.common.util.device.AppContextHolder;

/**
 * Identity values sent with the feed requests: request time, install id, app version, session id
 * and distribution channel.
 */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();
    /**
     * This is set when the singleton is built at class load, so a new process gets a new session
     * id.
     */
    private final String sessionId = UUID.randomUUID().toString();

    public final String getLsn() {
        // The value is milliseconds since the epoch as decimal text, so two calls in the same
        // millisecond return the same string.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The method is synchronized so that two first calls cannot each create and store a different
     * id.
     */
    public final synchronized String getUid() {
        SharedPreferences prefs = AppContextHolder.Companion.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next call already reads this id.
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public final String getAppVersion() {
        Context context = AppContextHolder.Companion.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is an empty string.
            return "";
        }
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getChannelId() {
        return "default";
    }
}
