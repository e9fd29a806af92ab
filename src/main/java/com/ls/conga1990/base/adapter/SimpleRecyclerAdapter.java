/*
 * Serves as a base RecyclerView adapter over a list of items. Subclasses give the row layout for
 * each view type, build their holder from the inflated row and bind the data themselves, because
 * onBindViewHolder stays abstract. onCreateViewHolder gives every row click and long-click
 * handlers that pass the holder's current adapter position to the listeners, if any are set.
 * setNewData swaps the whole list and redraws every row.
 */
package com.ls.conga1990.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * <p>
 * RecyclerView 适配器基类: 子类给出条目布局和 ViewHolder, 并自己绑定数据
 * <p>
 * ================================================
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Never null: it starts empty and setNewData turns null into a new empty list. getData returns
     * this same list, so edits made through it show only after a notify call.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener<VH> onItemClickListener;
    private OnItemLongClickListener<VH> onItemLongClickListener;

    public abstract int getItemLayoutId(int viewType);

    public abstract VH createViewHolderInstance(View itemView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the row's layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        VH holder = createViewHolderInstance(itemView, viewType);
        // The position is read at click time, so rows moved by later data changes report the right one.
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(parent, holder, position);
            }
        });
        // Returns true, so the long click counts as handled, only when a listener is set, the
        // position is valid and the listener itself returns true.
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(parent, holder, position);
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 替换数据并刷新, null 清空列表
     */
    public void setNewData(List<T> data) {
        // The caller's list is kept by reference, so later changes the caller makes to it change
        // what the adapter shows.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<VH> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VH> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener<VH> {
        void onItemClick(ViewGroup parent, VH holder, int position);
    }

    public interface OnItemLongClickListener<VH> {
        boolean onItemLongClick(ViewGroup parent, VH holder, int position);
    }
}
