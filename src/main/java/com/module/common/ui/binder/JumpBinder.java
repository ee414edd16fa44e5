/*
 * Multitype binder for the home's jump row, whose item is an Integer type code. Only the Wi-Fi
 * list type gets link text and a click that routes to the Wi-Fi list page through RouterKt. Any
 * other type, or null, binds an empty row with no click.
 */
package com.module.common.ui.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.module.feature.wifi.R;
import com.module.feature.wifi.main.MainViewModel;
import com.module.tools.ext.RouterKt;

/**
 * The jump entry of a page: a text row that opens the page of its type (JumpTypes.WIFI_LIST = the Wi-Fi list).
 */
public class JumpBinder extends ItemViewBinder<Integer, JumpBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder((TextView) inflater.inflate(R.layout.wifi_item_jump, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, Integer type) {
        // Checking for null first keeps a null Integer from being unboxed in the comparison.
        boolean known = type != null && type == MainViewModel.JumpTypes.WIFI_LIST;
        holder.text.setText(known ? "查看附近WiFi >" : "");
        // Setting null for unknown types stops a recycled holder from keeping an earlier row's
        // click.
        holder.text.setOnClickListener(known
                ? v -> RouterKt.navigate((FragmentActivity) v.getContext(), "/wi/fragment/wifi_list") : null);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
