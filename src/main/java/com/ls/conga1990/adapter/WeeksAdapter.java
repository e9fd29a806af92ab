/*
 * Shows each WeekBean as one text item, with its name as the text and its check flag as the view's
 * selected state.
 */
package com.ls.conga1990.adapter;

import android.content.Context;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.WeekBean;
import com.ls.conga1990.widget.RegularTextView;

public class WeeksAdapter extends RvCommonAdapter<WeekBean, BaseViewHolder> {
    public WeeksAdapter(Context context) {
        super(context, R.layout.item_weeks);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, WeekBean bean, int position) {
        RegularTextView regularTextView = holder.getView(R.id.tv_week);
        regularTextView.setText(bean.getName());
        // Set on every bind, so a recycled item takes the new bean's state rather than the last
        // one's.
        regularTextView.setSelected(bean.isCheck());
    }
}
