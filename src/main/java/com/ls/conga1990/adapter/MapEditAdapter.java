/*
 * Binds each MapEditBean to an item_map_edit row, setting the title, the icon drawable resource id
 * and a row opacity taken from isClick(); the RvCommonAdapter base calls convertViewHolder for
 * each row.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.MapEditBean;
import com.ls.conga1990.widget.RegularTextView;

public class MapEditAdapter extends RvCommonAdapter<MapEditBean, BaseViewHolder> {
    public MapEditAdapter(Context context) {
        super(context, R.layout.item_map_edit);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final MapEditBean item, int position) {

        RegularTextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        LinearLayout llItem = holder.getView(R.id.ll_item);

        tvTitle.setText(item.getTitle());
        ivIcon.setImageResource(item.getIcon());

        // Rows where isClick() is false are dimmed to 60% opacity. Both branches set alpha, so a
        // recycled row never keeps the previous item's value.
        if (item.isClick())
            llItem.setAlpha(1.0f);
        else
            llItem.setAlpha(0.6f);

    }
}
