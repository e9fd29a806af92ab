/*
 * Generic RecyclerView adapter in which every row uses one fixed layout and subclasses do the
 * binding. onBindViewHolder looks up the item for a position and passes it, with the holder, to
 * the abstract convertViewHolder. Header and footer views go into one ViewWrapper, built around
 * this adapter the first time either is added.
 */
package com.ls.conga1990.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.base.BaseFragment;

/**
 * ================================================
 * <p>
 * 基于 SimpleRecyclerAdapter 创建的 适配器
 * <p>
 * ================================================
 */
public abstract class RvCommonAdapter<T, VH extends RecyclerView.ViewHolder> extends SimpleRecyclerAdapter<T, VH> {

    protected Context mContext;
    protected int layoutId;
    protected ViewWrapper viewWrapper;
    BaseFragment baseFragment;

    /**
     * The context is later handed to BaseViewHolder when rows are created; layoutId is returned
     * for every view type.
     */
    public RvCommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public VH createViewHolderInstance(View view, int viewType) {
        // The cast to VH is unchecked, so a subclass must declare VH as a type the returned holder
        // really has; a mismatch fails only where the holder is used as VH.
        return (VH) BaseViewHolder.createViewHolder(mContext, view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convertViewHolder(holder, getItem(position), position);
    }

    public void addHeaderView(View view) {
        // The wrapper is created lazily and shared with addFootView, so headers and footers end up
        // in the same wrapper.
        if (viewWrapper == null) {
            viewWrapper = new ViewWrapper(this);
        }
        viewWrapper.addHeaderView(view);
    }

    public void addFootView(View view) {
        if (viewWrapper == null) {
            viewWrapper = new ViewWrapper(this);
        }
        viewWrapper.addFootView(view);
    }

    public abstract void convertViewHolder(VH vh, T t, int position);

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }
}
