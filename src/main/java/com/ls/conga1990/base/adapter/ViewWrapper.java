/*
 * Wraps another adapter and shows added header views before its rows and footer views after them.
 * Positions run headers first, then the wrapped rows, then footers. Each header or footer gets its
 * own view type key (100000 + n or 200000 + n), which onCreateViewHolder maps back to the stored
 * view. Wrapped rows pass through to the inner adapter with the position shifted by the header
 * count.
 */
package com.ls.conga1990.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装一个适配器, 在它的条目前后加上头部和尾部 view
 */
@SuppressWarnings("unchecked")
public class ViewWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final SparseArray<View> headers = new SparseArray<>();
    private final SparseArray<View> footers = new SparseArray<>();
    private final RecyclerView.Adapter adapter;

    public ViewWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addHeaderView(View view) {
        // The key comes from the current count, so the second header gets 100001 and keys stay in
        // adding order.
        headers.put(TYPE_HEADER + headers.size(), view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        footers.put(TYPE_FOOTER + footers.size(), view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 inner rows and 1 footer: position 4 gives inner 2, which uses
        // the wrapped adapter's type; position 5 gives inner 3, which is not below 3, so it uses
        // footer index 0 and key 200000.
        if (position < headers.size()) {
            return headers.keyAt(position);
        }
        int inner = position - headers.size();
        if (inner >= adapter.getItemCount()) {
            return footers.keyAt(inner - adapter.getItemCount());
        }
        return adapter.getItemViewType(inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When no header has this key, the footer view is the fallback; a null result means the
        // type belongs to the wrapped adapter.
        View view = headers.get(viewType, footers.get(viewType));
        if (view != null) {
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        // Header and footer rows are skipped here because their views are shown as they are, with
        // nothing to bind.
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }
}
