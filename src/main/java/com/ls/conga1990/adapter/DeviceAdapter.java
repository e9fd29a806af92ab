/*
 * Lists Tuya DeviceBean devices with a name, an online state and an icon. The context passed to
 * the constructor supplies the online and offline strings and colours that onBindViewHolder uses.
 * The product id constants drive the icon choice. The ViewHolder's ButterKnife-bound views are
 * rewritten on every bind.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceAdapter extends SimpleRecyclerAdapter<DeviceBean, DeviceAdapter.ViewHolder> {

    /**
     * Product ids are compared with DeviceBean.getProductId in onBindViewHolder, and some pairs
     * share a drawable.
     */
    private static final String D3 ="xeselnauytaabjt6" ;
    private static final String D6 ="gjmw1vx08fqhhpds" ;
    private static final String S31 ="mdqiqgtpolsuxo30" ;
    private static final String E302 = "8yjp7pifdnwobdd3";
    private static final String E30 = "qv442aix6nlsktmi" ;
    private static final String E312 = "xxidisxu1wnckfs8";
    private static final String E31 = "modhla03lopnmad8" ;
    private static final String E20 = "i6hyjg3af7doaswm" ;

    /**
     * Used for string and colour resource lookups while binding.
     */
    private Context mContext;

    public DeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceBean bean = getItem(position);
        holder.mTvName.setText(bean.name);
        // Both branches set the text and the colour, so a recycled holder never keeps the previous
        // device's state.
        if(bean.getIsOnline()){
            holder.mTvState.setText(mContext.getResources().getString(R.string.online));
            holder.mTvState.setTextColor(mContext.getResources().getColor(R.color.color_theme));
        }else{
            holder.mTvState.setText(mContext.getResources().getString(R.string.offline));
            holder.mTvState.setTextColor(mContext.getResources().getColor(R.color.color_AEB3B8));
        }
        // Ids are tested in order. An id equal to E302 fails the first test, matches the second
        // and picks e30. An id that matches no constant falls through to e20. getProductId must
        // not be null, since equals is called on it.
        if(bean.getProductId().equals(E31) || bean.getProductId().equals(E312)){
            holder.mIvIcon.setBackgroundResource(R.drawable.e31);
        }else if(bean.getProductId().equals(E30) || bean.getProductId().equals(E302)){//E30
            holder.mIvIcon.setBackgroundResource(R.drawable.e30);
        }else if(bean.getProductId().equals(S31) ){//S31
            holder.mIvIcon.setBackgroundResource(R.drawable.s31);
        }else if(bean.getProductId().equals(D6) ){//D6
            holder.mIvIcon.setBackgroundResource(R.drawable.d6);
        }else if(bean.getProductId().equals(D3) ){//D3
            holder.mIvIcon.setBackgroundResource(R.drawable.d3);
        } else{
            holder.mIvIcon.setBackgroundResource(R.drawable.e20);
        }
        holder.mIvIcon.setBackgroundResource(R.drawable.robot_1);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.cardView)
        CardView cardView;
        /**
         * Binds the four annotated fields to views inside the item view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
