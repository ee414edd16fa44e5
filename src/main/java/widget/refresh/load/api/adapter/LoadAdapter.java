/*
 * Wraps another RecyclerView adapter and appends one extra row after its items to show the load
 * state. Positions below the wrapped count, and their view types, create calls and bind calls, all
 * pass straight to the wrapped adapter; the last position is the footer. The owner calls
 * setLoadState, which rebinds only the footer. Any change reported by the wrapped adapter triggers
 * a full refresh of this one, so the footer always follows the last item. A tap on the footer
 * retries through the ParentLoader's load listener, but only while the state is LOAD_ERROR.
 */
package widget.refresh.load.api.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.widget.refreshlayout.XSwipeRefreshLayout.LoadState;

import widget.refresh.load.api.ParentLoader;

/**
 * Wraps a list's adapter and adds a footer row that shows the load state; tapping the footer after
 * a failed load loads again through the parent.
 */
public class LoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The footer's view type; the wrapped adapter must never return this value from
     * getItemViewType, or its rows would be built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private ParentLoader parentLoad;
    private LoadState loadState = LoadState.NORMAL;

    @SuppressWarnings("unchecked")
    public LoadAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // The cast is unchecked but holds in use: only holders this adapter routed from the
        // wrapped adapter's own onCreateViewHolder are ever handed back to its onBindViewHolder.
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // Every kind of change is mapped to notifyDataSetChanged rather than forwarded as a range,
        // so the footer's position, which equals the wrapped count, is recomputed as well.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * May stay null; the footer click checks for that and then does nothing.
     */
    public void setParentLoad(ParentLoader parentLoad) {
        this.parentLoad = parentLoad;
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        // The footer sits at the wrapped adapter's item count, so only that row is rebound. With
        // an empty list this is position 0.
        notifyItemChanged(adapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        // Always one more than the wrapped count, so an empty list still shows the footer.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 wrapped items, positions 0 to 4 keep their own types and position 5 gets
        // TYPE_FOOTER.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        // These values are pixels, not dp, so the footer's height differs between screen
        // densities.
        footer.setPadding(0, 32, 0, 32);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rechecks the type by position, because the holder passed in could come from either
        // adapter.
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        // Any state other than the three below, NORMAL among them, leaves the footer blank while
        // still taking up its padded height.
        switch (loadState) {
            case LOADING:
                footer.setText("\u52a0\u8f7d\u4e2d\u2026");
                break;
            case NO_MORE:
                footer.setText("\u6ca1\u6709\u66f4\u591a\u4e86");
                break;
            case LOAD_ERROR:
                footer.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
                break;
            default:
                footer.setText("");
        }
        // A new listener is set at each bind, but it reads loadState when tapped, so a tap after a
        // later setLoadState sees the current state.
        footer.setOnClickListener(v -> {
            if (loadState == LoadState.LOAD_ERROR && parentLoad != null) {
                parentLoad.getOnLoadListener().onLoad();
            }
        });
    }
}
