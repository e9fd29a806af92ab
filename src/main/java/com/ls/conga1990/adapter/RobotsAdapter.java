/*
 * Lists DeviceBean robots with their name, online state and whether each is the selected device,
 * whose id is read from the "devId" preference. Tapping tvNoConnect on a row that is not selected
 * makes that device current through DeviceManager, posts a RefreshBean event on the default
 * EventBus and rebinds all rows.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

public class RobotsAdapter extends RvCommonAdapter<DeviceBean, BaseViewHolder> {

     /**
      * Holds the "devId" preference value read during the most recent bind; it is null before any
      * bind or when no value is stored.
      */
     String devId;
    public RobotsAdapter(Context context) {
        super(context, R.layout.item_robots);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final DeviceBean item, int position) {
        LinearLayout llRobot = holder.getView(R.id.ll_robot);
        RegularTextView tvName = holder.getView(R.id.tv_name);
        RegularTextView tvConnected = holder.getView(R.id.tv_connected);
        RegularTextView tvNoConnect = holder.getView(R.id.tv_no_conect);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);

        // Offline rows are dimmed to 70% opacity. The connected/offline text shows only on the
        // selected row, because other rows hide tvConnected below.
        if (item.getIsOnline()){
            //在线 不透明度1.0
            llRobot.setAlpha(1.0f);
            tvConnected.setText(mContext.getString(R.string.connected));
        }else {
            //离线 不透明度0.7
            llRobot.setAlpha(0.7f);
            tvConnected.setText(mContext.getString(R.string.offline));
        }

        tvName.setText(item.getName());

        //当前绑定设备与item绑定进行判断
        devId = PrefUtil.getDefault().getString("devId",null);
        if (item.getDevId().equals(devId)){
            //已连接
            tvConnected.setVisibility(View.VISIBLE);
            tvNoConnect.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }else {
            //设备未连接
            tvConnected.setVisibility(View.GONE);
            tvNoConnect.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        }

        //添加换绑定操作
        tvNoConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceManager.setDevice(item);
                EventBus.getDefault().post(new RefreshBean(item).setSelectedHome(false).setRefresh(true));
                // The rebind re-reads the "devId" preference, so the highlight moves only once
                // that value names the new device.
                notifyDataSetChanged();
            }
        });
    }

    public String getDevId() {
        return devId;
    }
}
