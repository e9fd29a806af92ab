/*
 * Bottom dialog that lists countries from a bundled JSON resource, filters them as the user types,
 * and stores the chosen one. The constructor sizes the window, parses the list and builds the
 * adapter before it adds the search watcher, so the watcher always has an adapter to update. A
 * pick writes the code and the language-matched name to Constant and to preferences, then passes
 * the name to the listener and closes.
 */
package com.ls.conga1990.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.CountryAdapter;
import com.ls.conga1990.bean.CountryBean;
import com.ls.conga1990.utils.BottomDialogBase;
import com.ls.conga1990.utils.CommonUtils;

import java.util.ArrayList;

public class ChooseCountryDialog extends BottomDialogBase implements View.OnClickListener {

    public interface CountryListener {
        void onCountryChoose(String string);
    }

    RecyclerView mRecyclerView;
    EditText mEtSearch;
    ImageView mIvClose;
    CountryListener listener;
    /**
     * This starts empty but is replaced by the parsed resource list in the constructor. It stays
     * the unfiltered source that each search scans.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();
    private CountryAdapter countryAdapter;

    public ChooseCountryDialog(Activity activity, CountryListener listener) {
        super(activity);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_country);
        this.listener = listener;
        Window w = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        // The window takes 90% of the real screen width and 85% of its height. For example, a
        // 1080×2400 screen gives a 972×2040 window.
        w.setLayout((int) (ScreenUtil.getRealWidth() * 0.9), (int) (ScreenUtil.getRealHeight() * 0.85));
        w.setAttributes(lp);
        mRecyclerView = findViewById(R.id.recyclerView);
        mEtSearch = findViewById(R.id.et_search);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        // The list must be parsed before initRecyclerView, which hands countryList to the adapter
        // as its first data.
        countryList = (ArrayList<CountryBean>) JSON.parseArray(CommonUtils.getFromRaw(activity), CountryBean.class);
        initRecyclerView(activity);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any query containing a space empties the list instead of filtering.
                if (mEtSearch.getText().toString().contains(" ")) {
                    countryAdapter.setNewData(null);
                } else {
                    // Each keystroke refilters from the full countryList. An empty query matches
                    // every entry, because contains("") is true.
                    countryAdapter.setNewData(getSearchList(mEtSearch.getText().toString()));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();

        }
    }

    private void initRecyclerView(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        countryAdapter = new CountryAdapter(context);
        mRecyclerView.setAdapter(countryAdapter);
        countryAdapter.setNewData(countryList);
        countryAdapter.setOnItemClickListener((adapter, holder, position) -> {
            CountryBean countryBean = countryAdapter.getItem(position);
            // The numeric code is stored as a string so it can be saved with saveString below.
            Constant.countryCode = String.valueOf(countryBean.getCountry_code());
            // Language "zh" selects the Chinese name. Anything else, including an unset value that
            // defaults to "en", selects the English name.
            if (PrefUtil.getDefault().getString("language", "en").equals("zh")) {
                Constant.countryName = countryBean.getCountry_name_cn();
            } else {
                Constant.countryName = countryBean.getCountry_name_en();
            }
            PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);
            PrefUtil.getDefault().saveString("CountryName", Constant.countryName);
            // Preferences are written before the listener runs, so the listener sees the new
            // Constant values.
            listener.onCountryChoose(Constant.countryName);
            dismiss();
        });
    }


    private ArrayList<CountryBean> getSearchList(String str) {
        // Only the query and the English name are uppercased. The Chinese name is compared with
        // the uppercased query as it is, and the code is compared as its decimal string, so "34"
        // matches any code containing 34.
        String upperCase = str.toUpperCase();
        ArrayList<CountryBean> list = new ArrayList<>();

        for (int i = 0; i < countryList.size(); i++) {
            CountryBean countryBean = countryList.get(i);
            if (countryBean.getCountry_name_cn().contains(upperCase) || countryBean.getCountry_name_en().toUpperCase().contains(upperCase) || (countryBean.getCountry_code() + "").contains(upperCase))
                list.add(countryBean);
        }
        return list;
    }


    @Override
    protected void onCreate() {

    }
}
