/*
 * Lists countries with a name and a dialing code, choosing the language of the name from a saved
 * preference on each bind.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.CountryBean;

public class CountryAdapter extends SimpleRecyclerAdapter<CountryBean, CountryAdapter.ViewHolder> {
    private Context context;

    public CountryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_country_item;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CountryBean countryBean = getItem(position);
        // Reads the "language" preference, with "en" as the default, for every row; only the exact
        // value "zh" picks the Chinese name, and any other value or no saved value picks the
        // English one.
        if (PrefUtil.getDefault().getString("language", "en").equals("zh")) {

            holder.mTvName.setText(countryBean.getCountry_name_cn());
            // The code is shown after a plus sign in both branches, so a code of 34 reads "+34".
            holder.mTvAreaCode.setText("+" + countryBean.getCountry_code());
        } else {
            holder.mTvName.setText(countryBean.getCountry_name_en());
            holder.mTvAreaCode.setText("+" + countryBean.getCountry_code());
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_area_code)
        TextView mTvAreaCode;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
