/*
 * Generic multitype binder for menu cells; T lets the business grid reuse it with BizMenu and keep
 * that type in the click callback. Each bind sets icon, name and badge, and sets a new click that
 * passes the item to the listener.
 */
package com.module.feature.wifi.main.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.module.base.ui.adapter.OnItemClickListener;
import com.module.common.entity.HomeMenu;
import com.module.feature.wifi.R;

/**
 * A cell of the home menu grid: icon, name and badge; a tap goes to the listener.
 */
public class HomeItemBinder<T extends HomeMenu> extends ItemViewBinder<T, HomeItemBinder.Holder> {
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final OnItemClickListener<T> listener;

    public HomeItemBinder(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.wifi_item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, T item) {
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        holder.tip.setText(item.getTip());
        // GONE hides the badge and frees its space; an empty non-null tip still shows.
        holder.tip.setVisibility(item.getTip() == null ? View.GONE : View.VISIBLE);
        // Position is read at tap time, so it reflects moves since the bind; it is -1
        // (NO_POSITION) if the row has been removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView tip;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_iv);
            name = view.findViewById(R.id.item_name_tv);
            tip = view.findViewById(R.id.menu_tip_tv);
        }
    }
}
