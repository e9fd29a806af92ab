/*
 * Shows one message's title, date and body, taken from string extras of the launching intent into
 * ButterKnife-bound views. The title bar's left button closes the screen.
 */
package com.ls.conga1990.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

/**
 * One message from MessageActivity: its "title", "date" and "content" extras.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mTitleBar.leftExit(this);
        // A missing extra gives null, which TextView shows as empty text.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvDate.setText(getIntent().getStringExtra("date"));
        mTvContent.setText(getIntent().getStringExtra("content"));
    }
}
