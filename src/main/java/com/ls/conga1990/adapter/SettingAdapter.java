/*
 * Binds each SettingBean to an item_setting row, using getPhotoId() as a drawable resource id for
 * the icon and getTitle() as the label; RvCommonAdapter calls convertViewHolder for each row.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.SettingBean;
import com.ls.conga1990.widget.RegularTextView;

public class SettingAdapter extends RvCommonAdapter<SettingBean,BaseViewHolder> {

    public SettingAdapter(Context context) {
        super(context, R.layout.item_setting);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final SettingBean item, int position) {
        ImageView ivSetting = holder.getView(R.id.iv_setting);
        RegularTextView tvTitle = holder.getView(R.id.tv_title);

        ivSetting.setImageResource(item.getPhotoId());
        tvTitle.setText(item.getTitle());

    }
}
