/*
 * Shows a list of CommandItem entries, each as a name and an icon in one row layout.
 * getItemLayoutId returns the same layout for every view type. createViewHolderInstance wraps an
 * item view in a ViewHolder whose fields ButterKnife binds. onBindViewHolder then copies the
 * item's name and icon resource into those fields.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.CommandItem;

public class CtrlDeviceAdapter extends SimpleRecyclerAdapter<CommandItem, CtrlDeviceAdapter.ViewHolder> {

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getIcon must return a drawable resource id, because it goes straight to
        // setImageResource.
        CommandItem bean = getItem(position);
        holder.mTvName.setText(bean.getName());
        holder.mIvImg.setImageResource(bean.getIcon());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ctrl_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        /**
         * ButterKnife.bind fills mTvName and mIvImg here, so they are set before any call to
         * onBindViewHolder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
