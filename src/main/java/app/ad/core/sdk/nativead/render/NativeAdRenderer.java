package app.ad.core.sdk.nativead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.core.sdk.nativead.data.AdNativeData;

/**
 * Draws a loaded native ad into the parent and returns the view it made (already a child of the
 * parent).
 */
public interface NativeAdRenderer {
    View createView(Context context, ViewGroup parent, AdNativeData data);
}
