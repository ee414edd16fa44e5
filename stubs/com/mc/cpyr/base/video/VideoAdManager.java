package com.mc.cpyr.base.video;

import androidx.fragment.app.FragmentManager;

import com.lib.sdk.core.base.callback.status.AdStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the rewarded video ad (the ad SDK cannot be had here): no video plays; the ad
 * reports CLOSE at once, or ERROR when its fragment manager can no longer show anything.
 */
public final class VideoAdManager {
    public static final VideoAdManager INSTANCE = new VideoAdManager();

    private VideoAdManager() {
    }

    public void showVideoAd(String adPos, FragmentManager fragmentManager, Function1<AdStatus, Unit> callback) {
        boolean canShow = !fragmentManager.isDestroyed() && !fragmentManager.isStateSaved();
        callback.invoke(canShow ? AdStatus.CLOSE : AdStatus.ERROR);
    }
}
