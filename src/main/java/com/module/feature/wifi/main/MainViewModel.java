/*
 * Holds the Wi-Fi home's content as one HomeData built at construction: five home menu entries,
 * two business entries and the jump type. refreshItem changes an entry in place and asks the
 * adapter to redraw it, without posting a new value.
 */
package com.module.feature.wifi.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drakeet.multitype.MultiTypeAdapter;
import com.module.common.entity.BizMenu;
import com.module.common.entity.HomeMenu;
import com.module.feature.wifi.R;
import com.module.wifi.core.entity.HomeData;

import java.util.Arrays;

/**
 * The Wi-Fi home's data: menu entries that open the pages of the app, and the jump entry.
 */
public class MainViewModel extends ViewModel {
    /**
     * A non-null last argument is the badge text; e.g. the Wi-Fi list home entry and the camera
     * business entry start with one.
     */
    private final MutableLiveData<HomeData> homeData = new MutableLiveData<>(new HomeData(
            Arrays.asList(
                    new HomeMenu("WiFi列表", R.drawable.wifi_menu_list, "/wi/fragment/wifi_list", "新"),
                    new HomeMenu("修图", R.drawable.wifi_menu_camera, "/magic/camera/home", null),
                    new HomeMenu("换背景", R.drawable.wifi_menu_gallery, "/change/background/gallery", null),
                    new HomeMenu("资讯", R.drawable.wifi_menu_news, "/news/fragment/feed", null),
                    new HomeMenu("一键清理", R.drawable.wifi_menu_clean, "/scenes/activity/landing", null)),
            Arrays.asList(
                    new BizMenu("附近WiFi", R.drawable.wifi_menu_list, "/wi/fragment/wifi_list", null),
                    new BizMenu("魔法相机", R.drawable.wifi_menu_camera, "/magic/camera/home", "热")),
            JumpTypes.WIFI_LIST));

    public LiveData<HomeData> getHomeData() {
        return homeData;
    }

    /** A tapped entry loses its badge and is drawn again. */
    public void refreshItem(MultiTypeAdapter adapter, int position, HomeMenu item) {
        // The entry is the same object the adapter's list holds, so after the tip is cleared the
        // redraw at position shows no badge.
        item.setTip(null);
        adapter.notifyItemChanged(position);
    }

    /** Types of the jump entry. */
    public static final class JumpTypes {
        /**
         * JumpBinder compares the row's type to this value; 1 is the only type it handles.
         */
        public static final int WIFI_LIST = 1;
    }
}
