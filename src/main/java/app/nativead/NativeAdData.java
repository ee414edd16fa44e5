/*
 * Wraps an ad record in a NativeData subclass whose inherited fields are filled through public
 * setters and read back through plain getters and overrides of parent methods. Each setter writes
 * one field directly with no checks, so a later call replaces the earlier value.
 */
package app.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import ad.splash.data.AdItem;

public class NativeAdData extends NativeData {
    public NativeAdData(Context context, AdItem adItem) {
        super(context, adItem);
    }

    /**
     * The override oOO000oo returns this same field, so what is set here is what it reports.
     */
    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public Object getData() {
        return this.data;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    /**
     * oOOOOoO0 returns this view as is; a null view is stored and returned without a check.
     */
    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setRegisterListener(oOO000oo_2 listener) {
        this.mRegisterListener = listener;
    }

    @Override
    public String oOO000oo() {
        return this.mButtonText;
    }

    public AdItem getAdParam() {
        return this.mADParam;
    }

    @Override
    public View oOOOOoO0() {
        return this.mediaView;
    }

    @Override
    public String oOo000OO() {
        return this.mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String oo0O00O() {
        return this.mTitle;
    }

    public void setLogoBitmap(Bitmap bitmap) {
        this.mLogoBitmap = bitmap;
    }

    public void setData(Object object) {
        this.data = object;
    }

    public oo0o0O getDownloadListener() {
        return this.mDownloadListener;
    }

    public oooOOoOo getMediaListener() {
        return this.mMediaListener;
    }

    /**
     * Appends rather than replaces, so two calls keep both lists, duplicates included; a null
     * argument makes addAll throw a NullPointerException.
     */
    public void addImages(List<String> images) {
        this.mImageList.addAll(images);
    }
}
