/*
 * Shows the users a device has been shared with and lets the owner add or remove shares. The
 * device id arrives in the "devId" intent extra, and initData asks the Tuya device-share service
 * for that device's shared users and copies the answer into beanList, which the adapter displays.
 * It runs on every resume and on each pull-to-refresh, so returning from AddShareActivity reloads
 * the list. A long press asks for confirmation and removes that member's share; on success it
 * triggers a refresh, which runs initData again.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.ShareDeviceAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * The activity owns this one list and hands it to the adapter; it is refilled in place rather
     * than replaced.
     */
    private List<SharedUserInfoBean> beanList = new ArrayList<>();

    private ShareDeviceAdapter adapter;
    /**
     * Null if the intent carries no "devId" extra; it is passed on unchanged both to the share
     * query and to AddShareActivity.
     */
    private String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        devId = getIntent().getStringExtra("devId");
        initRecyclerView();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new ShareDeviceAdapter(this);
        adapter.setNewData(beanList);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.addSpaceByRes(recyclerView, manager, R.dimen.text_size_36);
        //数据为空设置EmptyView
        EmptyRecyclerView.bind(recyclerView, emptyView);
        // The refresh listener only reloads. finishRefresh is called from both outcomes of
        // initData, so the spinner stops on success and on failure.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
                initData();
            });
        }
        //长按删除
        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ShareDeviceAdapter.ViewHolder>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, ShareDeviceAdapter.ViewHolder holder, int position) {
                // The share is taken at the long press, so a reload before the dialog is
                // confirmed cannot change which user is removed.
                SharedUserInfoBean sharedUserInfoBean = beanList.get(position);
                new CommonDialog(ShareDeviceActivity.this, ShareDeviceActivity.this.getResources().getString(R.string.delete_share), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        ShareDeviceActivity.this.showWaitingDialog("", true);
                        TuyaHomeSdk.getDeviceShareInstance().removeUserShare(sharedUserInfoBean.getMemeberId(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                dismissWaitingDialog();
                                // On failure the code and the message are joined with no separator
                                // into one toast, and the list is left as it was.
                                showOneToast(code + error);
                            }

                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                if (mRefreshLayout != null) {
                                    // autoRefresh fires the listener set above, which calls
                                    // initData, so the removed user drops out of the list without
                                    // a separate reload here.
                                    mRefreshLayout.autoRefresh();
                                }
                            }
                        });


                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the front, for example after a share is added.
        initData();
    }

    private void initData() {
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                // Cleared as each result arrives, so it replaces the earlier entries instead of
                // being appended to them, also when two loads overlap.
                beanList.clear();
                beanList.addAll(result);
                // The same list object is passed in again, then notifyDataSetChanged redraws every
                // row; an empty result leaves the list empty.
                adapter.setNewData(beanList);
                adapter.notifyDataSetChanged();
                // The binding's unbind sets mRefreshLayout to null, so a callback that arrives
                // after that skips it.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showOneToast(errorMessage);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick(R.id.tv_add_share)
    public void onViewClick(View view) {
        // Only the add-share button is bound to this handler; it opens AddShareActivity for the
        // same device id.
        if (view.getId() == R.id.tv_add_share) {
            Intent intent = new Intent(this, AddShareActivity.class);
            intent.putExtra("devId", devId);
            startActivity(intent);
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_share_device;
    }

}
