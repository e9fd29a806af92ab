/*
 * Screen where the user enters an email verification code. The numeric "type" in the "ModelData"
 * bundle picks the title and what happens once the code is complete. For REGISTER, the account,
 * password and code create an account; the session and country code are saved, HomeActivity opens
 * and a FinishActivityBean is posted. Any other type checks the code and passes the bundle, now
 * holding the code, on to ConfirmPasswordActivity. The screen listens on EventBus from
 * initContentView until onDestroy, so a FinishActivityBean closes it.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.widget.VerCodeEditText;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerCodeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.vc_edit)
    VerCodeEditText vcEdit;
    public static final String VER_CODE = "ver_code";
    public static final String PASSWORD = "password";
    public static final String ACCOUNT = "account";
    private String password;
    private String account;
    Bundle bundle;
    /**
     * Holds REGISTER, RESET_PASSWORD or FORGET_PASSWORD. It is 0 when the bundle has no "type"
     * key, and it is also passed to the SDK's code check.
     */
    private int type;
    /**
     * 注册
     */
    public static final int REGISTER = 1;
    /**
     * 重置密码
     */
    public static final int RESET_PASSWORD = 2;
    /**
     * 忘记密码
     */
    public static final int FORGET_PASSWORD = 3;

    @Override
    protected void initContentView() {
        super.initContentView();
        EventBus.getDefault().register(this);
        titlebar.leftExit(this);
        bundle = getIntent().getBundleExtra("ModelData");
        // Without a bundle, type stays 0 and account and password stay null, so any entered code
        // goes to the code check with a null account.
        if (bundle != null) {
            type = bundle.getInt("type");
            password = bundle.getString(PASSWORD);
            account = bundle.getString(ACCOUNT);
            if (type == REGISTER) {
                titlebar.setTitle(getResources().getString(R.string.register));
            } else if (type == RESET_PASSWORD) {
                titlebar.setTitle(getResources().getString(R.string.change_password));
            } else
                titlebar.setTitle(getResources().getString(R.string.recover_password));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ver_code;
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        vcEdit.setOnTextChangeListeven((s) -> {
            // Submits automatically once the entered text reaches the field's full code length,
            // with no button press. Each later change that again hits that length submits once
            // more.
            if (s.length()==vcEdit.getTextLength()) {
                if (type == REGISTER) {
                    registerWithEmail(account, password, s);

                } else
                    checkCodeWithUserName(account, s);
            }
        });

    }


    /**
     * Closes this screen when any screen posts a FinishActivityBean. registerWithEmail posts one
     * itself, so this handler also runs on successful registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean finishActivityBean) {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检查验证码
     *
     * @param userName    注册账户
     */
    private void checkCodeWithUserName(String userName, String verCode) {
        showWaitingDialog("", true);
        // The type from the bundle is passed to the SDK unchanged, so the code is checked for the
        // same purpose the screen was opened with.
        TuyaHomeSdk.getUserInstance().checkCodeWithUserName(userName, "", LanguageUtils.getCountryCode(),
                verCode, type, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        dismissWaitingDialog();
                        showToast(getResources().getString(R.string.verification_code_invalid));
                    }

                    @Override
                    public void onSuccess() {
                        dismissWaitingDialog();
                        // Adds the checked code to the same bundle, so the next screen receives
                        // the account, the password, the type and the code together.
                        bundle.putString(VER_CODE, verCode);
                        NavigationManager.startActivity(VerCodeActivity.this, ConfirmPasswordActivity.class, bundle);
                        finish();
                    }
                });
    }


    /**
     * 邮箱注册
     */
    private void registerWithEmail(String account, String password, String verificationCode) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(LanguageUtils.getCountryCode(), account, password, verificationCode, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                showOneToast(getResources().getString(R.string.register_success));
                // The stored session id and country code are read elsewhere by key. The country
                // code saved is Constant.countryCode, while registration used
                // LanguageUtils.getCountryCode().
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);

                NavigationManager.startActivity(VerCodeActivity.this, HomeActivity.class, null);
                EventBus.getDefault().post(new FinishActivityBean());
                finish();


            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // The SDK's own error text is shown as is, and the screen stays open for another
                // try.
                showOneToast(error);
            }
        });
    }


}
