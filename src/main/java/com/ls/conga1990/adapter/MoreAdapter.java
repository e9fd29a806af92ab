/*
 * Lists MoreBean entries as adapter_more rows with a name and an image loaded through Glide. The
 * holder binds its two views once through ButterKnife, and onBindViewHolder only sets content, so
 * each recycled row shows its current bean.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.MoreBean;

public class MoreAdapter extends SimpleRecyclerAdapter<MoreBean, MoreAdapter.ViewHolder> {

    private Context mContext;

    public MoreAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_more;
    }

    @Override
    public MoreAdapter.ViewHolder createViewHolderInstance(View view, int viewType) {
        return new MoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreAdapter.ViewHolder holder, int position) {
        // Integer.valueOf turns getImg() into an Integer, so Glide's load(Integer) overload treats
        // it as a drawable resource id.
        MoreBean moreBean = getItem(position);
        holder.mTvName.setText(moreBean.getName());
        //设置图片
        Glide.with(mContext).load(Integer.valueOf(moreBean.getImg())).into(holder.mIvImg);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
