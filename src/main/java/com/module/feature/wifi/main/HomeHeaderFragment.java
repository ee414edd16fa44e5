/*
 * Shows the Wi-Fi on/off state in the header text. It is read from WifiManager on each resume, so
 * changes made while the page was hidden show up on return.
 */
package com.module.feature.wifi.main;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.module.feature.wifi.R;

/**
 * Header of the Wi-Fi home: whether Wi-Fi is on.
 */
public class HomeHeaderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifi_fragment_home_header, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service comes from the application context, so it does not keep a reference to the
        // activity.
        WifiManager wifi = (WifiManager) requireContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        ((TextView) requireView().findViewById(R.id.home_header_state_tv))
                .setText(wifi.isWifiEnabled() ? "WiFi已开启" : "WiFi未开启");
    }
}
