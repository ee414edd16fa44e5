/*
 * Row binder that inflates the subclass's layout, lets the subclass fill it, and routes taps to a
 * single listener. Each bind first calls the subclass's bind and then sets the whole row's click
 * handler.
 */
package com.app.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Item binder of one row layout that reports taps on the row, and on the views the subclass
 * passes to clickOn, to its OnItemClickListener with the tapped view.
 */
public abstract class BaseItemBinder<T> extends ItemViewBinder<T, BaseItemBinder.Holder> {
    /**
     * May be null, both before it is set and after it is cleared; taps are then ignored. It is
     * read at tap time, so a listener set later also covers rows that are already bound.
     */
    private OnItemClickListener<T> listener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void bind(View root, T item);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching, because RecyclerView adds the row to the parent itself.
        return new Holder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, T item) {
        bind(holder.itemView, item);
        // Rebinding a recycled holder replaces the old handler, so a tap reports the item of the
        // latest bind.
        clickOn(holder.itemView, holder, item);
    }

    protected final void clickOn(View view, Holder holder, T item) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later moves in the list. It is RecyclerView.NO_POSITION while the row is
                // being removed.
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
