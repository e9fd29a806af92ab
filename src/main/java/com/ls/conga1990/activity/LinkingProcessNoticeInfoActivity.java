/*
 * Shows pairing help whose title bar back action only finishes this screen.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

public class LinkingProcessNoticeInfoActivity extends BaseActivity {

    private Bundle bundle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getBundleExtra("ModelData");
        // Unlike the notice screen, back here does not move on to AddRobotActivity; it only calls
        // finishActivity.
        titlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_linking_process_notice_info;
    }
}
