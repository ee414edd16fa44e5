package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ad.splash.data.AdItem;

/**
 * Stand-in for the vimedia SDK's native-ad data (not served by a registry). The SDK's own getter
 * names, scrambled in the shipped SDK, are kept as its subclass overrides them.
 */
public class NativeData {
    protected String mButtonText;
    protected String mIconUrl;
    protected String mDesc;
    protected String mTitle;
    protected String renderType;
    protected Object data;
    protected View mediaView;
    protected Bitmap mLogoBitmap;
    protected AdItem mADParam;
    protected List<String> mImageList = new ArrayList<>();
    protected oOO000oo_2 mRegisterListener;
    protected oo0o0O mDownloadListener;
    protected oooOOoOo mMediaListener;

    public NativeData(Context context, AdItem adItem) {
        this.mADParam = adItem;
    }

    /** Button text. */
    public String oOO000oo() {
        return mButtonText;
    }

    /** Media view. */
    public View oOOOOoO0() {
        return mediaView;
    }

    /** Description. */
    public String oOo000OO() {
        return mDesc;
    }

    /** Title. */
    public String oo0O00O() {
        return mTitle;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getRenderType() {
        return renderType;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public oOO000oo_2 getRegisterListener() {
        return mRegisterListener;
    }

    /** Told when the ad's views are registered for clicks. */
    public interface oOO000oo_2 {
    }

    /** Download progress of an app ad. */
    public interface oo0o0O {
    }

    /** Playback of a video ad. */
    public interface oooOOoOo {
    }
}
