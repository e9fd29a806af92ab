/*
 * Fills each row of the adapter_google_action layout with a GoogleActionBean's title and content
 * in two text views.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.GoogleActionBean;

public class GoogleActionAdapter extends RvCommonAdapter<GoogleActionBean, BaseViewHolder> {

    public GoogleActionAdapter(Context context) {
        super( context, R.layout.adapter_google_action);

    }

    @Override
    public void convertViewHolder(final BaseViewHolder holder, GoogleActionBean item, int position) {
        // Both ids belong to adapter_google_action, the layout passed to the base adapter in the
        // constructor.
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
    }

}
