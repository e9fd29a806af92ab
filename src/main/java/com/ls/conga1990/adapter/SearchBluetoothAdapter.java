/*
 * Shows each ConfigProductInfoBean as an item_search_bluetooth row, setting only the name text.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;

public class SearchBluetoothAdapter extends RvCommonAdapter<ConfigProductInfoBean, BaseViewHolder> {
    public SearchBluetoothAdapter(Context context) {
        super(context, R.layout.item_search_bluetooth);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final ConfigProductInfoBean item, int position) {
        // The other four views are looked up but left unchanged, so their text, visibility and
        // opacity stay as the layout defines them, and no click listener is set.
        LinearLayout llRobot = holder.getView(R.id.ll_robot);
        RegularTextView tvName = holder.getView(R.id.tv_name);
        RegularTextView tvConnected = holder.getView(R.id.tv_connected);
        RegularTextView tvNoConnect = holder.getView(R.id.tv_no_conect);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);

        tvName.setText(item.getName());

    }

}
