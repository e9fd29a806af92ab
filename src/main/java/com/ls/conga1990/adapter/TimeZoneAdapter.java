/*
 * Lists time zones by name and id. The row whose id equals the current user's timezone id gets a
 * check icon and the theme background; every other row gets a hidden icon and a dark background.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.TimeZoneBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TimeZoneAdapter extends RvCommonAdapter<TimeZoneBean, BaseViewHolder> {

    public TimeZoneAdapter(Context context) {
        super(context, R.layout.item_time_zone);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, TimeZoneBean bean, int position) {
        LinearLayout layout_Time_zone_key = holder.getView(R.id.layout_Time_zone_key);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_Time_zone_key = holder.getView(R.id.tv_Time_zone_key);
        ImageView iv_state = holder.getView(R.id.iv_state);

        tv_name.setText(bean.getName());
        tv_Time_zone_key.setText(bean.getTimezone());
        // The user's timezone is read on every bind, so a refresh after it changes moves the mark.
        // Both branches set visibility and colour because a recycled row would otherwise keep the
        // last row's state.
        if (bean.getTimezone().equals(TuyaHomeSdk.getUserInstance().getUser().getTimezoneId())) {
            iv_state.setVisibility(View.VISIBLE);
            layout_Time_zone_key.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme));

        } else {
            iv_state.setVisibility(View.GONE);
            layout_Time_zone_key.setBackgroundColor(mContext.getResources().getColor(R.color.color_001b20));
        }

    }
}
