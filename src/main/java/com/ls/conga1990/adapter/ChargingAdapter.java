/*
 * Shows charging option cards and marks one of them as selected. currentPosition holds the
 * selected index and starts at 0, so the first card is marked before any choice.
 * setCurrentPosition stores a new index and rebinds every row, and each bind compares that index
 * with the row's layout position to pick the checked or unchecked icon and background.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.ChargingBean;
import com.ls.conga1990.widget.RegularTextView;

public class ChargingAdapter extends RvCommonAdapter<ChargingBean, BaseViewHolder> {
    /**
     * An index outside the list leaves every card unselected.
     */
    private int currentPosition = 0;

    public ChargingAdapter(Context context) {
        super(context, R.layout.item_charging);
    }


    @Override
    public void convertViewHolder(BaseViewHolder holder, ChargingBean clearModelSettingBean, int pos) {

        RelativeLayout rlClearModel = holder.getView(R.id.rl_clear_model);
        ImageView ivModelPhoto = holder.getView(R.id.iv_model_photo);
        RegularTextView tvClearModel = holder.getView(R.id.tv_clear_model);
        ImageView ivCheckedModel = holder.getView(R.id.iv_cheked_model);
        RegularTextView tvClearHint = holder.getView(R.id.tv_clear_hint);

        ivModelPhoto.setImageResource(clearModelSettingBean.getPhotoId());
        tvClearModel.setText(clearModelSettingBean.getTitle());
        // Compared with the holder's layout position, not pos: after setCurrentPosition(2), only
        // the third card gets ic_cheked_model and shape_model_sel.
        if (currentPosition==holder.getLayoutPosition()) {
            ivCheckedModel.setImageResource(R.drawable.ic_cheked_model);
            rlClearModel.setBackgroundResource(R.drawable.shape_model_sel);
        } else {
            ivCheckedModel.setImageResource(R.drawable.ic_uncheked_model);

            rlClearModel.setBackgroundResource(R.drawable.shape_model_nor);
        }

    }


    public int getCurrentPosition(){
        return currentPosition;
    }
    public void setCurrentPosition(int pos){
        currentPosition = pos;
        notifyDataSetChanged();
    }
}
