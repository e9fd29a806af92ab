/*
 * Lists help questions, putting each HelpBean's question into the tv_name view of
 * adapter_help_device. That one layout serves every view type. createViewHolderInstance wraps the
 * item view in a ViewHolder whose field ButterKnife binds. onBindViewHolder then fills that field
 * for each position.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.HelpBean;

/**
 * 常见问题适配器
 */

public class HelpDeviceAdapter extends SimpleRecyclerAdapter<HelpBean, HelpDeviceAdapter.ViewHolder> {

    private  Context mContext;

    public HelpDeviceAdapter(Context context) {
        this.mContext =context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HelpBean bean = getItem(position);
        // Only the question is shown; no other HelpBean field is read here.
        holder.mTvName.setText(bean.getQuestion());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_help_device;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind sets mTvName before the holder is first bound.
            ButterKnife.bind(this, view);
        }
    }
}
