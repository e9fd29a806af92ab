/*
 * Draws the steps of a robot connection flow as a numbered list whose rows change look with each
 * step's status. Because rows are recycled, every bind first resets the state and title views,
 * then applies the status's text color, icon and animation. Statuses 0, 2 and 3 clear any running
 * spin, so a recycled loader stops.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.ConnRobotBean;
import com.ls.conga1990.widget.RegularTextView;

/**
 * Each row's look follows its status: 0 shows the one-based step number, 1 a spinning loader, 2 a
 * check icon, 3 a cross. Any other value only clears the state text and icon.
 */
public class ConnRobotAdapter extends RvCommonAdapter<ConnRobotBean, BaseViewHolder> {


    public ConnRobotAdapter(Context context) {
        super(context, R.layout.item_conn_robot);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, ConnRobotBean connRobotBean, int position) {
        RegularTextView tvState = holder.getView(R.id.tv_state);
        RegularTextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(connRobotBean.getTitle());
        // Cleared first, so every status other than 0 shows only its icon, and only status 0 shows
        // a step number and the title background.
        tvState.setText("");
        // Resource id 0 removes the background.
        tvState.setBackgroundResource(0);
        tvTitle.setBackgroundResource(0);
        switch (connRobotBean.getStatus()) {
            case 0:
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.white_hint));
                // Row 0 shows "1" and row 4 shows "5".
                tvState.setText("" + (position + 1));
                tvState.clearAnimation();
                tvTitle.setBackgroundResource(R.drawable.shape_white_hint_r4);

                break;
            case 1:
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                tvState.setBackgroundResource(R.drawable.ic_conn_loading);
                // Spins 200 full turns (72000 degrees) around the view's centre over 300000 ms,
                // which is one turn every 1.5 s at constant speed with the linear interpolator,
                // and repeats without end until cleared.
                RotateAnimation roteAnim = new RotateAnimation(0, 360 * 200, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                roteAnim.setRepeatCount(Animation.INFINITE);
                roteAnim.setDuration(300000);
                roteAnim.setInterpolator(new LinearInterpolator());
                // A fresh animation starts on each bind with status 1 and replaces any earlier one
                // on the view.
                tvState.startAnimation(roteAnim);
                break;
            case 2:
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                tvState.clearAnimation();
                tvState.setBackgroundResource(R.drawable.ic_correct);
                break;
            case 3:
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_error));
                tvState.clearAnimation();
                tvState.setBackgroundResource(R.drawable.ic_cross);
                break;

        }


    }

}
