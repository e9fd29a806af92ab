/*
 * Shows pairing instructions before a robot is added. It takes the Bundle stored under "ModelData"
 * in the launching intent and passes it on. The title bar's back action and the go button both
 * move forward to AddRobotActivity and close this screen. Help and connectivity test open on top
 * of this screen and leave it in place.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.RegularTextView;

public class LinkingProcessNoticeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.btn_go)
    RegularTextView btnGo;
    @BindView(R.id.layout_help)
    LinearLayout layoutHelp;


    /**
     * Null when the intent carries no "ModelData" extra, and it is then forwarded as null.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getIntent().getBundleExtra("ModelData");
        // titlebar is used right after super.onCreate, so the view must already be bound by then.
        titlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not go to the previous screen; it continues to AddRobotActivity
                // exactly as btn_go does.
                NavigationManager.startActivity(LinkingProcessNoticeActivity.this, AddRobotActivity.class, bundle);
                finishActivity();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_linking_process_notice;
    }

    @OnClick({R.id.btn_go, R.id.layout_help, R.id.tv_connectivity_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                NavigationManager.startActivity(LinkingProcessNoticeActivity.this, AddRobotActivity.class, bundle);
                finishActivity();
                break;
            case R.id.layout_help:
                // Help receives the same bundle, and this screen stays open beneath it.
                NavigationManager.startActivity(LinkingProcessNoticeActivity.this, LinkingProcessNoticeInfoActivity.class, bundle);
                break;
            case R.id.tv_connectivity_test:
                // Launched with no bundle, unlike the other two targets.
                NavigationManager.startActivity(LinkingProcessNoticeActivity.this, ConnectivityTestActivity.class, null);
                break;
        }
    }
}
