/*
 * Last step of an email password reset. It takes the account and verification code from the launch
 * bundle, lets the user type the new password twice, and sends it through the Tuya user API. The
 * save button is enabled only while both fields hold text, and a tap checks length and equality
 * locally before any network call. On success it opens LoginActivity, posts a FinishActivityBean
 * on EventBus and finishes. For any flow type other than FORGET_PASSWORD, it first clears the
 * stored password, home id, session and country code.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.login.LoginActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPasswordActivity extends BaseActivity {
    private String verCode;
    private String account;
    /**
     * The bundle is kept as a field so the success callback can read its type later.
     */
    Bundle bundle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_pwd)
    MyEditText layoutPwd;
    @BindView(R.id.layout_confirm_pwd)
    MyEditText layoutConfirmPwd;
    @BindView(R.id.btn_save_password)
    RegularTextView btnSavePassword;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_confirm_password;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(this);
        // The intent must carry a ModelData bundle, otherwise the next line throws.
        bundle = getIntent().getBundleExtra("ModelData");
        verCode = bundle.getString(VerCodeActivity.VER_CODE);
        account = bundle.getString(VerCodeActivity.ACCOUNT);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // Each watcher checks its own new text together with the other field's current value, so
        // the button always reflects both fields after either one changes.
        layoutPwd.setOnTextWatcher((sequence, start, before, count) ->
                setButtonState(!TextUtils.isEmpty(sequence.toString()) && !TextUtils.isEmpty(layoutConfirmPwd.getEditTextValue())));
        layoutConfirmPwd.setOnTextWatcher((sequence, start, before, count) ->
                setButtonState(!TextUtils.isEmpty(sequence.toString()) && !TextUtils.isEmpty(layoutPwd.getEditTextValue())));

        btnSavePassword.setOnClickListener(view -> {
            savePassword();
        });
    }

    /**
     * A disabled button is also dimmed to half opacity, so the state is visible as well as
     * enforced.
     */
    public void setButtonState(boolean enabled) {
        if (enabled) {
            btnSavePassword.setAlpha(1f);
        } else {
            btnSavePassword.setAlpha(0.5f);
        }
        btnSavePassword.setEnabled(enabled);
    }

    private void savePassword() {
        String password = layoutPwd.getEditTextValue();
        String passwordConfirm = layoutConfirmPwd.getEditTextValue();
        // Old error states are cleared first, so only the first failing check below leaves a
        // message.
        layoutPwd.clearState();
        layoutConfirmPwd.clearState();
        // The checks run in order and stop at the first failure. A 5-character first password
        // flags only the first field, even if the second field is also short.
        if (password.length() < 6) {
            layoutPwd.setErrorState(getString(R.string.password_length_error));
            return;
        }
        if (passwordConfirm.length() < 6) {
            layoutConfirmPwd.setErrorState(getString(R.string.password_length_error));
            return;
        }
        if (!password.equals(passwordConfirm)) {
            layoutConfirmPwd.setErrorState(getString(R.string.repea_paw_incon));
            return;
        }
        // Both entries are equal at this point, so sending passwordConfirm sends the same text as
        // password.
        resetWithEmail(account, passwordConfirm, verCode);
    }

    private void resetWithEmail(String account, String newPassword, String eamilCode) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        String countryCode = LanguageUtils.getCountryCode();
        TuyaHomeSdk.getUserInstance().resetEmailPassword(countryCode, account, eamilCode, newPassword, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                ToastUtil.showSuccess(ConfirmPasswordActivity.this, getResources().getString(R.string.modify_success));
                // getInt yields 0 when the type key is absent. Every value other than
                // FORGET_PASSWORD wipes the saved login below.
                if (bundle.getInt("type") != VerCodeActivity.FORGET_PASSWORD) {
                    String user = PrefUtil.getDefault().getString("userInfo", "");
                    if (!TextUtils.isEmpty(user)) {
                        String[] strings = user.split(":");
                        PrefUtil.getDefault().saveString("userInfo", strings[0] + ":");//清空密码
                    }
                    PrefUtil.getDefault().saveLong("homeId", 0L);
                    PrefUtil.getDefault().saveString("Session", "");
                    PrefUtil.getDefault().saveString("CountryCode", "");
                }
                NavigationManager.startActivity(ConfirmPasswordActivity.this, LoginActivity.class, null);
                EventBus.getDefault().post(new FinishActivityBean(false));
                ConfirmPasswordActivity.this.finish();
            }

            @Override
            public void onError(String code, String error) {
                // On failure the screen stays open and shows the SDK's message, so the user can
                // edit and retry.
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }
}
