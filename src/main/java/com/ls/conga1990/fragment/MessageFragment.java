/*
 * Shows messages passed in through the fragment arguments under the key "list", in a vertical
 * RecyclerView driven by MessageAdapter. The list is read once in onViewCreated and handed to the
 * adapter, and nothing here reloads it afterwards.
 */
package com.ls.conga1990.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.MessageAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.Message;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageAdapter messageAdapter;

    private ArrayList<Message> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set, and "list" must hold an ArrayList of Message, or this line
        // throws. If the key is missing, null is passed on to the adapter.
        mList = (ArrayList<Message>) getArguments().getSerializable("list");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(mActivity);
        // Item spacing here is 50, compared with 2 in NotificationFragment.
        RecyclerViewUtil.addSpace(mRecyclerView, layoutManager, 50);
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setNewData(mList);
    }
}
