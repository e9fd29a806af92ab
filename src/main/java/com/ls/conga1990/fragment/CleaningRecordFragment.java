/*
 * Shows a device's cleaning history as a paged list with pull-to-refresh, and lets the user delete
 * one row or every row. Pull-down sets offset to 0 and pull-up raises it by limit, and both then
 * call getHistoryData. That method asks for one page of data point 120 records. It turns each
 * record's first dps string into a time value and a mode label, adds the rows to recordList, and
 * merges rows whose dps strings match. Deletes send one or more comma-joined uuids and then start
 * a refresh. A refresh also starts on a RecordRefreshBean event, on the getDevice hook, and when
 * the fragment becomes visible with no rows.
 */
package com.ls.conga1990.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.google.gson.Gson;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.CleanRecordAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CleanHistoryBean;
import com.ls.conga1990.bean.CleanRecordBean;
import com.ls.conga1990.bean.RecordRefreshBean;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CleaningRecordFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Index of the first record the next request asks for. A refresh resets it to 0, each
     * load-more raises it by limit first, and onError steps it back.
     */
    private int offset = 0;
    /**
     * Page size sent as the request's limit, so the second page asks from offset 30.
     */
    private int limit = 30;
    @BindView(R.id.rv_cleans)
    RecyclerView rvCleans;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private CleanRecordAdapter mAdapter;

    /**
     * Same list instance the adapter shows. A response to a refresh (offset 0) clears it first;
     * load-more pages are added to it.
     */
    private ArrayList<CleanRecordBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cleaning_record;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        initRecyclerView();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        rvCleans.setLayoutManager(manager);
        //给RV添加每个item之间的间隔
        RecyclerViewUtil.addSpace(rvCleans, manager, 2);
        mAdapter = new CleanRecordAdapter(mActivity);
        rvCleans.setAdapter(mAdapter);
        mAdapter.setNewData(recordList);
        if (refreshLayout != null) {
            // Load-more runs only on an explicit pull-up, not on its own at the end of the list.
            refreshLayout.setEnableAutoLoadMore(false);
            // Both listeners set offset before fetching, so getHistoryData reads the page position
            // the gesture asked for.
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                offset = 0;
                getHistoryData();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                offset = offset + limit;
                getHistoryData();
            });
        }

        mAdapter.setItemListener(new CleanRecordAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mAdapter.setOnDeleteListener(new CleanRecordAdapter.OnDeleteListener() {
            @Override
            public void delete(int position) {
                // After removeDuplicate a row's uuid may hold several comma-joined uuids, and they
                // all go in one delete request.
                String uuid = recordList.get(position).getUuid();
                deleteRecord(uuid);
            }
        });
        // getHistoryData sets this button's state from whether recordList has rows.
        titlebar.setRightOnClickListener((view) -> {
            deleteAllRecord();
        });
    }

    /**
     * 获取历史记录
     */
    private void getHistoryData() {

        // Requests one page of history for data point 120 only, starting at `offset`.
        Map<String, Object> map = new HashMap<>();
        ArrayList<Integer> arrayList = new ArrayList();
        arrayList.add(120);
        map.put("devId", getDevId());
        map.put("dpIds", arrayList);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("userId", TuyaHomeSdk.getUserInstance().getUser().getUid());
        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.get.list", "1.0", map, CleanHistoryBean.class,
                new ITuyaDataCallback<CleanHistoryBean>() {
                    @Override
                    public void onSuccess(CleanHistoryBean result) {
                        if (result.getDatas() != null) {
                            LogUtil.e("historyData", new Gson().toJson(result.getDatas()));
                            try {

                                // Clearing here, rather than when the refresh starts, keeps the
                                // old rows on screen until the first page arrives.
                                if (offset == 0) recordList.clear();
                                if (result.getDatas().size() != 0) {
                                    for (int i = 0; i < result.getDatas().size(); i++) {
                                        CleanHistoryBean.DatasBean datasBean = result.getDatas().get(i);
                                        // Only the first dps string of each record is read, and a
                                        // record with an empty dps list adds no row.
                                        if (datasBean.getDps().size() != 0) {
                                            String dpStr = datasBean.getDps().get(0);
                                            // Removing braces, quotes and colons flattens the
                                            // string, so an input such as {"120":"045002"} becomes
                                            // 120045002.
                                            dpStr = dpStr.replace("{", "").replace("}", "").replace("\"", "").replace(":", "");
                                            LogUtil.e("historyData", dpStr);
                                            // Fewer than 9 characters, or non-digits in those
                                            // positions, throws here, and that record is skipped
                                            // like one with no dps.
                                            int selectTime;
                                            int cleanMode;
                                            try {
                                                // In that example, characters 3 to 5 give selectTime
                                                // 45 and characters 6 to 8 give cleanMode 2.
                                                selectTime = Integer.parseInt(dpStr.substring(3, 6));
                                                cleanMode = Integer.parseInt(dpStr.substring(6, 9));
                                            } catch (RuntimeException e) {
                                                e.printStackTrace();
                                                continue;
                                            }
                                            LogUtil.e("historyData", dpStr.substring(3, 6) + "--" + dpStr.substring(6, 9));
                                            // The row keeps the raw dps string for the duplicate
                                            // check and a mode label built from cleanMode. Its
                                            // suction and water labels are always built from 0.
                                            CleanRecordBean cleanRecordBean = new CleanRecordBean(0, datasBean.getUuid(), datasBean.getGmtCreate(), 0, selectTime, dpStr, ParseUtils.getMode(cleanMode, mActivity), ParseUtils.getSuction(0, mActivity), ParseUtils.getWater(0, mActivity));
                                            recordList.add(cleanRecordBean);
                                        }

                                    }
                                }
                                // The delete-all text gets false when recordList is empty and true
                                // otherwise.
                                if (DataUtils.isEmptyList(recordList)) {
                                    titlebar.setRightText(R.string.delete_all, false);
                                } else {
                                    titlebar.setRightText(R.string.delete_all, true);
                                }
                                emptyView.showEmpty(DataUtils.isEmptyList(recordList));
                                // The duplicate check runs over the whole accumulated list, so
                                // rows from a load-more page merge into matching rows from earlier
                                // pages.
                                mAdapter.setNewData(removeDuplicate(recordList));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (refreshLayout != null) {
                                    // Both are finished because the callback cannot tell whether a
                                    // refresh or a load-more started the request.
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                            }


                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                // A response with no datas list also turns load-more off.
                                refreshLayout.setEnableLoadMore(false);
                            }
                            mAdapter.setNewData(recordList);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Undoes the offset step, never below 0, so a failed refresh leaves the
                        // first page for the next load-more to step past.
                        offset = Math.max(0, offset - limit);
                        // The error code and message are joined with no separator.
                        showOneToast(errorCode + errorMessage);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Formats in the device's default locale and time zone.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

    /**
     * Turns epoch milliseconds into a year-month-day string using df.
     */
    public String getTimeStr(long date) {
        return df.format(new Date(date));
    }

    /**
     * Removes, in place, every later entry whose dps string equals an earlier one, keeping the
     * first occurrence, and returns the same list. Scanning j downward keeps the remaining indexes
     * valid after each remove. The kept entry takes on the removed ones' uuids (comma-joined, as
     * delete-all sends them), so deleting its row deletes every record behind it.
     */
    public static List<CleanRecordBean> removeDuplicate(List<CleanRecordBean> checkCodeList) {
        for (int i = 0; i < checkCodeList.size() - 1; i++) {
            for (int j = checkCodeList.size() - 1; j > i; j--) {

                // This logs on every comparison, so the number of log lines grows with the square
                // of the list size.
                Log.d("rrrrrrrrrr1", checkCodeList.get(j).getCleanDate() + "," + checkCodeList.get(i).getCleanDate());
                if (checkCodeList.get(j).getDpsStr().equals(checkCodeList.get(i).getDpsStr())) {
                    // For rows A(a), B(b) and C(c) where A and C match, j=2 matches i=0. A's uuid
                    // becomes "a,c" and C is removed, which leaves A and B.
                    checkCodeList.get(i).setUuid(checkCodeList.get(i).getUuid() + "," + checkCodeList.get(j).getUuid());
                    checkCodeList.remove(j);
                }
            }
        }
        return checkCodeList;
    }

    private void deleteRecord(String uuid) {
        // The waiting dialog stays up until one of the two callbacks dismisses it.
        showWaitingDialog(R.string.deleting, true);
        //删除历史
        Map<String, Object> map = new HashMap<>();
        map.put("devId", devId);
        map.put("uuid", uuid);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete", "1.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitingDialog();
                if (refreshLayout != null) {
                    // A successful delete reloads from offset 0 through the refresh listener, so
                    // the deleted rows drop out and the remaining rows are merged again.
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the list is left as it was.
                dismissWaitingDialog();
                showOneToast(errorCode + errorMessage);
            }
        });
    }

    private void deleteAllRecord() {
        CommonDialog deleteDialog = new CommonDialog(mActivity);
        deleteDialog.setTitleText(getString(R.string.delete_all))
                .setHintText(getString(R.string.delete_all_tips)).setConfirmText(getString(R.string.confirm))
                .setOnDialogClickListener(() -> {
                    StringBuilder uuid = new StringBuilder();
                    // Rows with uuids "a" and "b,c" produce "a,b,c," with a trailing comma, and
                    // the whole string goes in one delete request.
                    for (int i = 0; i < recordList.size(); i++) {
                        uuid.append(recordList.get(i).getUuid() + ",");
                    }
                    deleteRecord(uuid.toString());
                }).showDialog();
    }


    /**
     * EventBus delivers RecordRefreshBean on the main thread, which lets this method call the
     * refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RecordRefreshBean bean) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void isRealVisible(boolean visible) {
        super.isRealVisible(visible);
        // The list loads only when the fragment becomes visible with no rows, so coming back to a
        // filled list does not fetch again.
        if (visible) {
            if (DataUtils.isEmptyList(mAdapter.getData())) {
                refreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDevice(RefreshBean refreshBean) {
        refreshLayout.autoRefresh();
    }
}
