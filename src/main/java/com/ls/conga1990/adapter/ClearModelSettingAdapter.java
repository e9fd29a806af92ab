/*
 * Shows cleaning-mode cards and expands the one that is selected. currentPosition starts at 0 and
 * is matched against each row's layout position on bind. setCurrentPosition changes it and rebinds
 * the whole list, so the old card collapses and the new one expands.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.ClearModelSettingBean;
import com.ls.conga1990.widget.RegularTextView;

public class ClearModelSettingAdapter extends RvCommonAdapter<ClearModelSettingBean, BaseViewHolder> {
    private int currentPosition = 0;

    public ClearModelSettingAdapter(Context context) {
        super(context, R.layout.item_clear_model_setting);
    }


    @Override
    public void convertViewHolder(BaseViewHolder holder, ClearModelSettingBean clearModelSettingBean, int pos) {

        RelativeLayout rlClearModel = holder.getView(R.id.rl_clear_model);
        ImageView ivModelPhoto = holder.getView(R.id.iv_model_photo);
        RegularTextView tvClearModel = holder.getView(R.id.tv_clear_model);
        ImageView ivCheckedModel = holder.getView(R.id.iv_cheked_model);
        RegularTextView tvClearHint = holder.getView(R.id.tv_clear_hint);

        ivModelPhoto.setImageResource(clearModelSettingBean.getPhotoId());
        tvClearModel.setText(clearModelSettingBean.getTitle());
        // The hint text is always filled in but is visible only on the selected card.
        tvClearHint.setText(clearModelSettingBean.getHint());
        if (currentPosition==holder.getLayoutPosition()) {
            ivCheckedModel.setVisibility(View.VISIBLE);
            tvClearHint.setVisibility(View.VISIBLE);
            rlClearModel.setBackgroundResource(R.drawable.shape_model_sel);
        } else {
            // GONE rather than INVISIBLE, so unselected cards reserve no space for the check icon
            // or the hint.
            ivCheckedModel.setVisibility(View.GONE);
            tvClearHint.setVisibility(View.GONE);
            rlClearModel.setBackgroundResource(R.drawable.shape_model_nor);
        }

    }


    public int getCurrentPosition(){
        return currentPosition;
    }
    public void setCurrentPosition(int pos){
        currentPosition = pos;
        // Rebinds every row because both the old and the new selected cards must change; a
        // position past the end of the list leaves no card selected.
        notifyDataSetChanged();
    }
}
