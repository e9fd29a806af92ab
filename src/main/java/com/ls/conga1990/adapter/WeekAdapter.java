/*
 * Lists week days from WeekBean, each showing its name and a check image that marks whether the
 * day is selected. SimpleRecyclerAdapter inflates adapter_week and passes each position to
 * onBindViewHolder.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.WeekBean;

public class WeekAdapter extends SimpleRecyclerAdapter<WeekBean, WeekAdapter.ViewHolder> {

    private Context context;

    public WeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeekBean bean = getItem(position);
        holder.mTvName.setText(bean.getName());
        // The background is set in both branches, so a recycled row never keeps the previous day's
        // check. The checked flag lives in the bean, so a selection change needs the bean updated
        // and the row bound again.
        if (bean.isCheck()) {
            holder.mIvCheck.setBackgroundResource(R.drawable.xuanzhong_language);
        } else {
            holder.mIvCheck.setBackgroundResource(R.drawable.weixuanzhong_language);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_week;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
