/*
 * Lets the user pick their account's time zone from a searchable list. The full list is loaded
 * once into allTimeZoneBeans. Each text change rebuilds searchZoneBeans from that list and shows
 * it instead. Tapping a row sends its timezone id to the Tuya user service, and on success the
 * cached user is updated and the list redrawn.
 */
package com.ls.conga1990.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.TimeZoneAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.TimeZoneBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class TimeZoneFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    TimeZoneAdapter timeZoneAdapter;
    /**
     * Master copy that is never filtered. Every search starts from it.
     */
    private ArrayList<TimeZoneBean> allTimeZoneBeans = new ArrayList<>();
    /**
     * Reused for every search: it is cleared, refilled on each text change and handed to the
     * adapter.
     */
    private ArrayList<TimeZoneBean> searchZoneBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_zone;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
            titlebar.leftExit(mActivity);

        timeZoneAdapter = new TimeZoneAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(timeZoneAdapter);
        allTimeZoneBeans.addAll(TimeZoneBean.getList());
        timeZoneAdapter.setNewData(allTimeZoneBeans);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null) {
                    searchZoneBeans.clear();
                    for (TimeZoneBean timeZoneBean : allTimeZoneBeans) {
                        // Case-sensitive substring match on either the name or the timezone id, so
                        // "Lon" keeps an entry containing it, but "lon" does not. Empty text
                        // matches every entry because contains("") is true, which brings back the
                        // full list.
                        if (timeZoneBean.getName().contains(s.toString()) || timeZoneBean.getTimezone().contains(s.toString())) {
                            searchZoneBeans.add(timeZoneBean);
                        }

                    }
                    timeZoneAdapter.setNewData(searchZoneBeans);
                } else {
                    searchZoneBeans.clear();
                    timeZoneAdapter.setNewData(allTimeZoneBeans);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        timeZoneAdapter.setOnItemClickListener((group, holder, position) -> {
            updateTimeZone(timeZoneAdapter.getItem(position).getTimezone());
        });


    }


    private void updateTimeZone(String timezoneId) {
        showWaitingDialog("", false);
        TuyaHomeSdk.getUserInstance().updateTimeZone(timezoneId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess() {
                // The local user copy changes only after the server accepts the new zone, and then
                // the rows are redrawn. On error nothing changes except that the dialog closes.
                TuyaHomeSdk.getUserInstance().getUser().setTimezoneId(timezoneId);
                timeZoneAdapter.notifyDataSetChanged();
                dismissWaitingDialog();
            }
        });
    }
}
