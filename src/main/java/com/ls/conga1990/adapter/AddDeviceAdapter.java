/*
 * Shows AddDeviceBean items as rows of a name and a picture, with each row's views attached
 * through ButterKnife when its ViewHolder is built. The base SimpleRecyclerAdapter supplies items
 * through getItem and calls getItemLayoutId and createViewHolderInstance to build rows, and
 * onBindViewHolder then fills each row.
 */
package com.ls.conga1990.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.AddDeviceBean;

public class AddDeviceAdapter extends SimpleRecyclerAdapter<AddDeviceBean, AddDeviceAdapter.ViewHolder> {
    /**
     * Used only to resolve string resources while binding.
     */
    private Context mContext;

    public AddDeviceAdapter(Context mContext) {
        this.mContext = mContext;

    }


    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_add_device;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int position) {
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddDeviceBean viewDataBean = getItem(position);
        // getName() is a string resource id, not text, so the row reads as the app name, one
        // space, then that string; an id that is not a string resource makes getString throw.
        holder.mTvName.setText(mContext.getResources().getString(R.string.app_name) + " " +mContext.getResources().getString( viewDataBean.getName())  );
        // getImg() is a drawable resource id, set as the background rather than as the image
        // source.
        holder.mIvDevice.setBackgroundResource(viewDataBean.getImg());
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_device)
        ImageView mIvDevice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
