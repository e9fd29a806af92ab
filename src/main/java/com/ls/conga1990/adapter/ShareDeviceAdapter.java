/*
 * Shows the users a device is shared with, one row per SharedUserInfoBean: a display name, a line
 * formatted from the user name, and a round avatar. SimpleRecyclerAdapter asks
 * createViewHolderInstance for a holder of the getItemLayoutId layout, then calls onBindViewHolder
 * for each position.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

public class ShareDeviceAdapter extends SimpleRecyclerAdapter<SharedUserInfoBean, ShareDeviceAdapter.ViewHolder> {
    /**
     * Used for string resources and as the image loader's context on every bind.
     */
    private Context context;

    public ShareDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareDeviceAdapter.ViewHolder holder, int position) {
        SharedUserInfoBean bean = getItem(position);
        // When the remark name equals this fixed placeholder value, the mobile number is shown
        // instead; any other remark name is shown as it is.
        if (bean.getRemarkName().equals("手机用户")){
            holder.mTvName.setText(bean.getMobile());
        }else {
            holder.mTvName.setText(bean.getRemarkName());
        }

        // share_tips2 is used as a format pattern, and the user name is its single argument.
        holder.mTvPhone.setText(String.format(context.getResources().getString(R.string.share_tips2), bean.getUserName()));

        if (TextUtils.isEmpty(bean.getIconUrl())) { //等于空的时候为默认头像
            Glide.with(context).load(R.mipmap.main_account_big)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvUser);
        } else {
            // Both branches apply CircleCrop, so the bundled avatar and a remote icon get the same
            // round shape; an empty or null URL never reaches the loader.
            Glide.with(context).load(bean.getIconUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.mIvUser);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.share_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user)
        ImageView mIvUser;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
