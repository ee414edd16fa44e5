package com.module.feature.wifi.main.binder;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.module.common.entity.AdItem;
import com.module.feature.wifi.R;

import java.util.List;

import app.ad.core.sdk.nativead.data.AdNativeData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An ad row: its heading, then the native ad that the ad source gives for the row's key, drawn by
 * the row's renderer. The default source is a plain placeholder ad (no ad network, no charge).
 */
public class AdItemBinder extends ItemViewBinder<AdItem, AdItemBinder.Holder> {
    private final FragmentActivity activity;
    private final Function1<String, AdNativeData> adSource;

    public AdItemBinder(FragmentActivity activity, Function1<String, AdNativeData> adSource) {
        this.activity = activity;
        this.adSource = adSource;
    }

    /** Kotlin default-argument form: mask bit 2 takes the placeholder ad source. */
    public AdItemBinder(FragmentActivity activity, Function1<String, AdNativeData> adSource, int mask,
                        DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? new PlaceholderAdSource(activity) : adSource);
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, AdItem item) {
        holder.title.setText(item.getTitle());
        holder.container.removeAllViews();
        AdNativeData data = adSource.invoke(item.getKey());
        if (data != null) {
            item.getRenderer().createView(activity, holder.container, data);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final FrameLayout container;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.ad_item_title_tv);
            container = view.findViewById(R.id.ad_item_container);
        }
    }

    /** A placeholder native ad for any key: fixed title, an asset icon and a logo; it logs its exposure. */
    static final class PlaceholderAdSource implements Function1<String, AdNativeData> {
        private final FragmentActivity activity;

        PlaceholderAdSource(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public AdNativeData invoke(String key) {
            Function1<List<View>, Unit> exposure = views -> {
                Log.d("PlaceholderAd", key + " exposed, clickable views: " + views.size());
                return Unit.INSTANCE;
            };
            return new AdNativeData(null, "file:///android_asset/ad/placeholder_icon.png", "Placeholder ad",
                    "", "", BitmapFactory.decodeResource(activity.getResources(), R.drawable.ad_logo),
                    exposure, null);
        }
    }
}
