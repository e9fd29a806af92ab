/*
 * Lists a device's cleaning records, fetched page by page through TuyaHomeSdk's request API, and
 * lets the user open one in MapRecordActivity or delete one or all. position and limit are the
 * offset and page size shared by getHistoryData and the refresh and load-more listeners. Each
 * reply is parsed into CleanRecordBean objects, which are appended to recordList and handed to the
 * adapter. A refresh resets the offset and empties the list before fetching again, and both delete
 * paths start such a refresh on success.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.CleanRecordAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CleanHistoryBean;
import com.ls.conga1990.bean.CleanRecordBean;
import com.ls.conga1990.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanRecordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Offset of the page to request; it moves in steps of limit, so 0, 30, 60 as pages load.
     */
    private int position = 0;
    private int limit = 30;
    String devId;
    CleanRecordAdapter mAdapter;
    /**
     * Grows across load-more pages and is cleared only on refresh; the adapter is given this list
     * after every reply.
     */
    private ArrayList<CleanRecordBean> recordList = new ArrayList<>();
    /**
     * Kept in a field so each confirm handler can dismiss the dialog it belongs to.
     */
    CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This device id goes into every history and delete request and is passed on to
        // MapRecordActivity.
        devId = getIntent().getStringExtra("devId");
        titleBar.leftExit(this);

        // Must run before getHistoryData, because its callbacks call setNewData on the mAdapter
        // created here.
        initRecyclerView();

        getHistoryData();
    }

    private void getHistoryData() {
        Map<String, Object> map = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        list.add(15);           //属性ID
        map.put("devId", devId);
        map.put("dpIds", list);
        map.put("offset", position);
        map.put("limit", limit);
        // Asks for limit entries starting at offset position, for this device, this user and the
        // one data-point id in list.
        map.put("userId", TuyaHomeSdk.getUserInstance().getUser().getUid());

        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.get.list", "1.0", map, CleanHistoryBean.class, new ITuyaDataCallback<CleanHistoryBean>() {
            @Override
            public void onSuccess(CleanHistoryBean result) {

                // A null datas list takes the else branch, which treats the history as exhausted.
                if (result.getDatas() != null) {
                    try {
                        if (result.getDatas().size() != 0) {
                            for (int i = 0; i < result.getDatas().size(); i++) {
                                CleanHistoryBean.DatasBean datasBean = result.getDatas().get(i);


                                // Entries without data points are skipped, and only the first data
                                // point of each entry is read.
                                if (datasBean.getDps().size() == 0) {
                                    continue;
                                }

                                String dpsStr = datasBean.getDps().get(0);


                                // Removing braces, quotes and colons runs key and value together
                                // into one string, which the fixed offsets below cut apart.
                                dpsStr = dpsStr.replace("{", "");
                                dpsStr = dpsStr.replace("}", "");
                                dpsStr = dpsStr.replace("\"", "");
                                dpsStr = dpsStr.replace(":", "");
                                Log.e("dpsStr", datasBean.getDps().get(0));

                                // The fields below read up to index 20 and the id past it, so
                                // anything of 20 characters or fewer is skipped, and so is this
                                // one exact all-zero value.
                                if (TextUtils.isEmpty(dpsStr) || dpsStr.length() <= 20) {
                                    continue;
                                } else if (dpsStr.equals("150000000000000000000000")) {
                                    continue;
                                }
                                // The fields are cut by position. For a 24-character string ending
                                // in "0451200007", characters 14–16 give cleanTime 45, characters
                                // 17–19 give cleanArea 120, and the rest gives id 7. A slice that
                                // is not a number throws, and the catch ends the loop.
                                int id = Integer.parseInt(dpsStr.substring(20));
                                Log.e("dpsStr", id + "");
                                int cleanArea = Integer.parseInt(dpsStr.substring(17,20));
                                int cleanTime = Integer.parseInt(dpsStr.substring(14,17));

                                // Mode, suction and water are filled with empty strings; the
                                // cleaned string is kept with the record.
                                CleanRecordBean item = new CleanRecordBean(id, datasBean.getUuid(), datasBean.getGmtCreate(), cleanArea, cleanTime,dpsStr,"","","");

                                recordList.add(item);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Also after a refresh that found nothing, so deleted rows leave the list,
                        // and after a record that failed to parse, so those before it show.
                        mAdapter.setNewData(recordList);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A reply without data is taken to mean there are no further pages, so
                        // pulling up no longer loads.
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    mAdapter.setNewData(recordList);
                }
            }

            @Override
            public void onError(String s, String s1) {
                // Steps the offset back one page so the next load-more retries the failed page: a
                // failed load at 60 returns position to 30, and the next pull asks for 60 again.
                position = position - limit;
                showOneToast(s + s1);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CleanRecordAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(recordList);

        EmptyRecyclerView.bind(recyclerView, emptyView);

        if (mRefreshLayout != null) {
            // More pages load only when the user pulls up, not automatically at the end of the
            // list.
            mRefreshLayout.setEnableAutoLoadMore(false);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                // Resets the offset and empties the list so the first page replaces the old data;
                // notifyDataSetChanged clears the visible rows before the reply arrives.
                position = 0;
                recordList.clear();
                mAdapter.notifyDataSetChanged();
                getHistoryData();
            });
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Advances one page before fetching; the reply is appended to recordList rather
                // than replacing it.
                position = position + limit;
                getHistoryData();
            });
        }

        // Inside this lambda, position is the tapped row index, not the paging offset field.
        mAdapter.setOnItemClickListener((adapter, holder, position) -> {
            Intent intent = new Intent(this, MapRecordActivity.class);
            intent.putExtra("devId",devId);

            intent.putExtra("mapId",mAdapter.getItem(position).getId());
            intent.putExtra("area",mAdapter.getItem(position).getCleanArea());
            intent.putExtra("time",mAdapter.getItem(position).getCleanTime());
            // MapRecordActivity also reads the record's uuid (for deleting it), its date and the
            // mode, suction and water texts, which must not be null.
            intent.putExtra("uuid",mAdapter.getItem(position).getUuid());
            intent.putExtra("date",mAdapter.getItem(position).getCleanDate());
            intent.putExtra("mode",mAdapter.getItem(position).getMode());
            intent.putExtra("suction",mAdapter.getItem(position).getSuction());
            intent.putExtra("water",mAdapter.getItem(position).getWater());


            Log.i("Jim", "地图ID:" + mAdapter.getItem(position).getId());

            startActivity(intent);

        });

        mAdapter.setOnItemLongClickListener((adapter, holder, position) -> {
            // Looks up the uuid by row index in recordList.
            String uuid = recordList.get(position).getUuid();

            deleteOneRecord(uuid);
            // Consumed, so the press does not also open the record's map.
            return true;
        });

        // The title bar's right action deletes every record loaded so far.
        titleBar.setRightOnClickListener(v -> {
            deleteAllRecord();
        });
    }


    private void deleteOneRecord(String uuid) {
        // The request is sent only after the user confirms; cancelling does nothing.
        dialog = new CommonDialog(this, String.format(getResources().getString(R.string.delete_record)), new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                showWaitingDialog(R.string.deleting, true);
                Map<String, Object> map = new HashMap<>();
                map.put("devId", devId);
                map.put("uuid", uuid);

                TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete", "1.0", map, new IRequestCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        dismissWaitingDialog();

                        if (mRefreshLayout != null) {
                            // autoRefresh fires the refresh listener, which resets the offset and
                            // reloads, so the deleted record leaves the list.
                            mRefreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        dismissWaitingDialog();
                        showOneToast(errorCode + errorMsg);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void deleteAllRecord() {
        // With no records loaded, a toast is shown instead of the dialog.
        if (recordList.size() != 0) {

            if (recordList.size() < 100) {
                int pageNum = recordList.size();
            }

            dialog = new CommonDialog(this, getResources().getString(R.string.delete_record), new CommonDialog.OnClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    showWaitingDialog(R.string.deleting, true);

                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < recordList.size(); i++) {
                        // Joins the loaded records' uuids with commas, leaving a trailing comma
                        // (for example "a,b,"); pages not yet fetched are not included.
                        stringBuilder.append(recordList.get(i).getUuid() + ",");
                    }


                    Map<String, Object> map = new HashMap<>();
                    map.put("devId", devId);
                    map.put("uuid", stringBuilder.toString());

                    // Uses the same delete API as a single record, here given the joined uuid
                    // string.
                    TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete", "1.0", map, new IRequestCallback() {

                        @Override
                        public void onSuccess(Object result) {
                            dismissWaitingDialog();

                            if (mRefreshLayout != null) {
                                mRefreshLayout.autoRefresh();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            dismissWaitingDialog();
                            // Here only the error message is shown, without the error code.
                            showOneToast(errorMsg);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            showOneToast(getString(R.string.No_Records_Yet));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_clean_history;
    }
}
