/*
 * Lists Alexa-related text rows: on each bind the bean builds its list from the context, and the
 * entry at the row's position supplies the text for tv_content.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.AmazonAlexaBean;

public class AmazonAlexaAdapter extends RvCommonAdapter<AmazonAlexaBean, BaseViewHolder> {
    /**
     * Kept because getAlexaBeans needs a context on every bind.
     */
    private Context context;

    public AmazonAlexaAdapter(Context context) {
        super(context, R.layout.adapter_amazon_alexa);
        this.context = context;
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, AmazonAlexaBean amazonAlexaBean, int position) {

        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(amazonAlexaBean.getAlexaBeans(context).get(position).getContent());
    }
}
