/*
 * Exercises the load-more states of the custom refresh layout and its recycler, both inflated from
 * the Wi-Fi list layout. A plain three-row adapter is wrapped in LoadAdapter, which appends a
 * footer row as the last item. Reaching the end fires the load listener and moves the state to
 * LOADING. LOADING, NO_MORE and LOAD_ERROR each stop further scroll loads, and in LOAD_ERROR only
 * a footer click retries. The loads counter records listener calls.
 */
package com.vellafen.widget.refreshlayout;

import static app.wifi.WifiShadows.*;
import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout.LoadState;
import com.vellafen.widget.refreshlayout.recycler.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.module.wifi.databinding.WifiFragmentWifiListBinding;
import app.core.module.wifi.databinding.WifiFragmentWifiListBindingImpl;
import widget.refresh.load.api.adapter.LoadAdapter;

@RunWith(RobolectricTestRunner.class)
public class XSwipeRefreshLayoutTest {
    /**
     * JUnit makes a new instance per test, so this counter starts at zero.
     */
    private int loads;

    @Test
    public void scrollingToTheEndLoadsMoreUntilNoMoreOrError() {
        // The layout inflates through the data-binding mapper chain into its hand-written binding.
        WifiFragmentWifiListBinding binding = WifiFragmentWifiListBinding.inflate(LayoutInflater.from(host()), null, false);
        assertTrue(binding instanceof WifiFragmentWifiListBindingImpl);
        XSwipeRefreshLayout layout = binding.wifiListRefresh;
        XRecyclerView list = binding.wifiListRecycler;
        // RecyclerView lays out nothing without a layout manager.
        list.setLayoutManager(new LinearLayoutManager(layout.getContext()));
        list.setAdapter(new LoadAdapter(new Rows()));
        layout.setLoadListener(() -> loads++);
        View root = binding.getRoot();
        // Lays the tree out at a fixed 1080 by 1920, so the rows exist before a scroll is
        // simulated.
        layout(root);

        // Calling onScrolled directly stands in for a user scroll. The first call starts one load
        // and the footer then shows its loading text.
        list.onScrolled(0, 10);
        assertEquals(1, loads);
        assertEquals(LoadState.LOADING, layout.getLoadState());
        assertEquals("\u52a0\u8f7d\u4e2d\u2026", footer(list).getText().toString());

        // Neither a scroll while LOADING nor one after NO_MORE calls the listener again.
        list.onScrolled(0, 10);
        layout.setLoadState(LoadState.NO_MORE);
        list.onScrolled(0, 10);
        assertEquals(1, loads);

        // LOAD_ERROR also blocks scroll loads. Only a footer click retries, calling the listener
        // and moving back to LOADING.
        layout.setLoadState(LoadState.LOAD_ERROR);
        list.onScrolled(0, 10);
        assertEquals(1, loads);
        footer(list).performClick();
        assertEquals(2, loads);
        assertEquals(LoadState.LOADING, layout.getLoadState());

        // With no listener, a scroll from NORMAL that would start a load ends in LOAD_ERROR
        // instead.
        layout.setLoadListener(null);
        layout.setLoadState(LoadState.NORMAL);
        list.onScrolled(0, 10);
        assertEquals(LoadState.LOAD_ERROR, layout.getLoadState());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Creates and binds a fresh holder for the last position instead of reading a laid-out child,
     * so the text reflects the current load state without a new layout.
     */
    private static TextView footer(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(last));
        adapter.onBindViewHolder(holder, last);
        return (TextView) holder.itemView;
    }

    /**
     * Fixed three-row adapter. The empty anonymous subclass is needed because ViewHolder is
     * abstract.
     */
    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
