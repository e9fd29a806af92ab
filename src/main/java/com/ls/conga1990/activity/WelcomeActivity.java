package com.ls.conga1990.activity;

import com.ls.conga1990.R;
import com.ls.conga1990.base.WelcomeBaseActivity;
import com.ls.conga1990.login.LoginActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 启动页: a signed-in user goes on to HomeActivity, anyone else to LoginActivity. It extends
 * WelcomeBaseActivity, which has no language check, because BaseActivity's check restarts here.
 */
public class WelcomeActivity extends WelcomeBaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        startActivity(TuyaHomeSdk.getUserInstance().getUser() != null ? HomeActivity.class : LoginActivity.class);
        finishActivity();
    }
}
