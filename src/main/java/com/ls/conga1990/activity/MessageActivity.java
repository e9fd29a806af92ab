/*
 * Lists the user's cloud messages in a pull-to-refresh list, lets each message be deleted, and
 * opens MessageDetailActivity with the tapped message's title, date and content. mList is handed
 * to the adapter and refilled on each refresh, so adapter positions index straight into it. Every
 * load goes through the refresh layout: opening the screen and each successful delete call
 * autoRefresh, whose listener runs getMessageList.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.MessageAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.Message;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageAdapter messageAdapter;
    /**
     * Shared with the adapter through setNewData. It is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<Message> mList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        initRecyclerView();
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.addSpace(mRecyclerView, layoutManager, 10);
        messageAdapter = new MessageAdapter(this);
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setNewData(mList);

        // Only pull-down refresh is enabled, and the message request takes no page arguments.
        refreshLayout.setEnableLoadMore(false);
        // A single delete is wrapped in a one-element list because deleteMessages takes a list of
        // ids.
        messageAdapter.setOnDeleteListener((position) -> {
            List<String> list = new ArrayList<>();
            list.add(mList.get(position).getId());
            deleteMsg(list);
        });

        messageAdapter.setItemListener((position -> {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("title", mList.get(position).getTitle());
            // The detail screen gets the message time under the "date" key, taken from
            // Message.getData.
            intent.putExtra("date", mList.get(position).getData());
            intent.putExtra("content", mList.get(position).getContent());
            startActivity(intent);
        }));

        refreshLayout.setOnRefreshListener((layout) -> {
            getMessageList();
        });
        // This starts the first load through the refresh listener set above.
        refreshLayout.autoRefresh();
    }

    private void getMessageList() {
        // Emptying the list before the request hides stale rows while the refresh runs. On error
        // the list stays empty.
        mList.clear();
        messageAdapter.notifyDataSetChanged();
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {

            @Override
            public void onSuccess(List<MessageBean> arrayList) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Clearing again keeps two overlapping refreshes from both appending their
                // results.
                mList.clear();
                for (int t = 0; t < arrayList.size(); t++) {
                    MessageBean messageBean = arrayList.get(t);
                    Message message = new Message();
                    message.setId(messageBean.getId());
                    message.setType(messageBean.getMsgType());
                    message.setTitle(messageBean.getMsgTypeContent());
                    message.setContent(messageBean.getMsgContent());
                    message.setData(messageBean.getDateTime());
                    message.setIconUrl(messageBean.getIcon());
                    mList.add(message);
                }
                messageAdapter.setNewData(mList);
            }

            @Override
            public void onError(String s, String s1) {
                refreshLayout.finishRefresh();
                showOneToast(s1);
            }
        });
    }


    private void deleteMsg(List<String> list) {
        TuyaHomeSdk.getMessageInstance().deleteMessages(list, new IBooleanCallback() {

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // Reloading the list keeps it in step with the server, rather than removing the
                // row locally.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(String s, String s1) {
                MessageActivity.this.dismissWaitingDialog();
                showOneToast(s1);
            }
        });
    }


}
