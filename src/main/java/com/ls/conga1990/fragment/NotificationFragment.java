/*
 * Lists the account's messages fetched through the Tuya SDK, with pull-to-refresh, deleting of a
 * single message, and a delete-all action behind a confirmation dialog. Refreshing drives the
 * screen: initRecyclerView starts an automatic refresh, the refresh listener calls getMessageList,
 * and each successful delete starts another refresh, so the shown list is reloaded after every
 * change. mList is the one list shared by the adapter, the single-delete handler and the
 * delete-all button, and it is rebuilt in place on each successful fetch.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.MessageAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.Message;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private MessageAdapter messageAdapter;

    private ArrayList<Message> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Back finishes the whole hosting activity, not just this fragment.
        titlebar.setLeftOnClickListener(v -> NavigationManager.finishActivity(mActivity));
        titlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idList is a field reused across taps, so it is cleared first. When mList is
                // empty, nothing is collected and no dialog is shown.
                idList.clear();
                if (!DataUtils.isEmptyList(mList)) {
                    for (int i = 0; i < mList.size(); i++) {
                        idList.add(mList.get(i).getId());
                    }
                    deleteAllMsg(idList);
                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.addSpace(recyclerView, layoutManager, 2);
        messageAdapter = new MessageAdapter(mActivity);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setNewData(mList);
        // Only pull-down refresh is used, because the SDK call returns the whole list at once.
        refreshLayout.setEnableLoadMore(false);
        messageAdapter.setOnDeleteListener(position -> {
            // position indexes mList, the list given to the adapter, so the id matches the row
            // that was tapped.
            List<String> idList = new ArrayList<>();
            idList.add(mList.get(position).getId());
            deleteMsg(idList);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getMessageList();
        });
        // The refresh listener is set first, so this automatic refresh reaches getMessageList and
        // loads the first page.
        refreshLayout.autoRefresh();
    }

    private void getMessageList() {
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> result) {
                // Results that arrive after the activity starts finishing, or after the fragment
                // left it, are dropped, so the list and views stay unchanged.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The view field can be null once the bindings are cleared, so it is checked
                // before use.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // The list is cleared and refilled in place rather than replaced, so the adapter
                // and delete handlers keep using the same object.
                mList.clear();
                // Each SDK MessageBean is copied into a Message. Its type comes from the message
                // type, its title from the type content and its date from the date-time.
                for (int i = 0; i < result.size(); i++) {
                    MessageBean messageBean = result.get(i);
                    Message message = new Message();
                    message.setId(messageBean.getId());
                    message.setType(messageBean.getMsgType());
                    message.setTitle(messageBean.getMsgTypeContent());
                    message.setContent(messageBean.getMsgContent());
                    message.setData(messageBean.getDateTime());
                    message.setIconUrl(messageBean.getIcon());
                    mList.add(message);
                }
                // setRightText gets false for an empty list and true otherwise. Together with the
                // empty view, this keeps the title bar and placeholder in step with mList.
                if (DataUtils.isEmptyList(mList)) {
                    titlebar.setRightText(R.string.delete_all, false);
                } else {
                    titlebar.setRightText(R.string.delete_all, true);
                }
                emptyView.showEmpty(DataUtils.isEmptyList(mList));
                messageAdapter.setNewData(mList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // On failure the error text is shown, and the list and views from the last
                // successful fetch stay as they are.
                showOneToast(errorMessage);
            }
        });
    }

    /**
     * Used for both single and delete-all requests. On success the list is reloaded from the
     * server instead of removing rows locally.
     */
    private void deleteMsg(List<String> idList) {
        TuyaHomeSdk.getMessageInstance().deleteMessages(idList, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissWaitingDialog();
                showOneToast(errorMessage);
            }
        });
    }

    /**
     * Holds the ids gathered by the delete-all button. It is handed to the dialog as the same list
     * object, not a copy.
     */
    private List<String> idList = new ArrayList<>();

    /**
     * Deletion runs only when the user confirms. The dialog callback passes these ids to
     * deleteMsg.
     */
    private void deleteAllMsg(List<String> ids) {
        new CommonDialog(mActivity)
                .setTitleText(getString(R.string.undone_action))
                .setConfirmText(getString(R.string.ok)).setOnDialogClickListener(() -> deleteMsg(ids)).showDialog();
    }
}
