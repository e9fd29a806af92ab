/*
 * Sends a share invitation for one robot to another account and closes on success. The click
 * handler trims the typed account and refuses an empty one with a toast. Otherwise it shows a
 * waiting dialog and calls addShareWithHomeId with the global home id, LanguageUtils' country
 * code, the account and a one-element list holding the intent's "devId". Both callbacks dismiss
 * the dialog; only success finishes the screen.
 */
package com.ls.conga1990.activity;

import android.text.TextUtils;
import android.widget.EditText;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.utils.LanguageUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.Collections;

/**
 * Shares the robot in the "devId" extra with another account. ShareDeviceActivity reloads its
 * list when this screen closes.
 */
public class AddShareActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_share;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ((TitleBar) findViewById(R.id.titlebar)).leftExit(this);
        EditText etAccount = findViewById(R.id.et_account);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            // Trimming means an account of only spaces counts as empty and is caught by the check
            // below.
            String account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showOneToast(R.string.input_correct_account);
                return;
            }
            showWaitingDialog("", true);
            TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(Constant.homeId, LanguageUtils.getCountryCode(), account,
                    Collections.singletonList(getIntent().getStringExtra("devId")), new ITuyaResultCallback<SharedUserInfoBean>() {
                        @Override
                        public void onSuccess(SharedUserInfoBean result) {
                            dismissWaitingDialog();
                            finishActivity();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            dismissWaitingDialog();
                            // The screen stays open on error, so the user can correct the account
                            // and tap add again.
                            showOneToast(errorMessage);
                        }
                    });
        });
    }
}
