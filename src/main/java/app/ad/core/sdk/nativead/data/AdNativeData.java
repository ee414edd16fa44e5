package app.ad.core.sdk.nativead.data;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A loaded native ad as the renderers use it: the ad source's own view, the materials (icon url,
 * title, description, button text, logo), the callback that registers the clickable views with
 * the ad source, and the click handler.
 */
public class AdNativeData {
    private final View adView;
    private final String iconUrl;
    private final String title;
    private final String desc;
    private final String buttonText;
    private final Bitmap logo;
    private final Function1<List<View>, Unit> exposureCallback;
    private final View.OnClickListener clickListener;

    public AdNativeData(View adView, String iconUrl, String title, String desc, String buttonText,
                        Bitmap logo, Function1<List<View>, Unit> exposureCallback,
                        View.OnClickListener clickListener) {
        this.adView = adView;
        this.iconUrl = iconUrl;
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.logo = logo;
        this.exposureCallback = exposureCallback;
        this.clickListener = clickListener;
    }

    public View getAdView() {
        return adView;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public Function1<List<View>, Unit> getExposureCallback() {
        return exposureCallback;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
