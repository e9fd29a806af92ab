/*
 * Runs the sign-up screen. Three text watchers keep the register button enabled only while the
 * account, password and confirmation fields all hold text. The code button asks the Tuya user API
 * for an email or phone verification code, then locks itself for a 60-second countdown through the
 * shared bSendSms flag. A country picked in ChooseCountryDialog is routed through onActivityResult
 * with request and result code 2, which updates countryCode and the account hint. Pressing
 * register checks the inputs locally and passes account and password on to ForgetPwdActivity,
 * while a posted FinishActivityBean closes the screen.
 */
package com.ls.conga1990.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ForgetPwdActivity;
import com.ls.conga1990.activity.VerCodeActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.ChooseCountryDialog;
import com.ls.conga1990.widget.FaultDialog;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.layout_account)
    MyEditText mAccountLayout;
    @BindView(R.id.layout_pwd)
    MyEditText mPwdLayout;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_confirm_pwd)
    MyEditText layoutConfirmPwd;
    @BindView(R.id.btn_register)
    RegularTextView btnRegister;
    @BindView(R.id.cb_accept_privacy)
    CheckBox cbAcceptPrivacy;
    /**
     * Starts from LanguageUtils and is replaced whenever a country is picked; every Tuya code and
     * register call here sends it.
     */
    private String countryCode = LanguageUtils.getCountryCode();
    /**
     * False from the moment a code request starts until that request fails or the countdown ends,
     * so taps on tv_sms in between do nothing.
     */
    private boolean bSendSms = true;

    /**
     * Kept so that a new countdown, and onDestroy, can cancel the one already running.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered at once so a FinishActivityBean posted from a later screen can close this
        // one; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Each watcher gets its own field's new text as s and reads the other two fields, so
        // clearing any one field, e.g. the confirmation, disables the button even if the others
        // are filled.
        mAccountLayout.setOnTextWatcher((s, start, before, count) -> setButtonState(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(mPwdLayout.getEditTextValue())&&!TextUtils.isEmpty(layoutConfirmPwd.getEditTextValue())));
        mPwdLayout.setOnTextWatcher((s, start, before, count) -> setButtonState(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(mAccountLayout.getEditTextValue())&&!TextUtils.isEmpty(layoutConfirmPwd.getEditTextValue())));
        layoutConfirmPwd.setOnTextWatcher((s, start, before, count) -> setButtonState(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(mPwdLayout.getEditTextValue())&&!TextUtils.isEmpty(mAccountLayout.getEditTextValue())));

        titlebar.leftExit(this);
        titlebar.setRightOnClickListener(v -> startHelp());
    }

    /**
     * 设置按钮状态
     *
     * @param b true 可用 false 不可用
     */
    public void setButtonState(boolean b) {
        // Alpha 0.5 is only the visual cue; setEnabled below is what stops clicks.
        if (b) {
            btnRegister.setAlpha(1);
        } else {
            btnRegister.setAlpha(0.5f);
        }
        btnRegister.setEnabled(b);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent successfully.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean bean) {
        finishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.tv_sms, R.id.layout_country, R.id.btn_register,R.id.tv_privacy_policy,R.id.tv_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:

                // Ignores the tap while a request is in flight or the countdown is still running.
                if (!bSendSms) {
                    return;
                }
                String account = mAccountLayout.getEditTextValue();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }
                // Email is tried first, then all digits; anything else, e.g. "abc", only shows the
                // toast and leaves bSendSms true.
                if (ParseUtils.isEmail(account)) {
                    sendEmailSms(account);
                } else if (ParseUtils.isNumeric(account)) {
                    sendPhoneSms(account);
                } else {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                }
                break;

            case R.id.layout_country:
                // The dialog callback is fed into onActivityResult with code 2 so all country
                // changes share one handler; the code comes from Constant.countryCode, not from
                // the callback.
                new ChooseCountryDialog(this, countryName -> onActivityResult(2, 2, new Intent().putExtra("countryName", countryName).putExtra("countryCode", Constant.countryCode))).show();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_privacy_policy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("param_url", LanguageUtils.getPrivacyUrl());
                intent.putExtra("param_mode", 0);
                //设置界面标题
                intent.putExtra("title", getResources().getString(R.string.privacy_policy_title));
                intent.putExtra("clickTime", System.currentTimeMillis());

                // A negative request code makes this act like startActivity, so no result comes
                // back to onActivityResult.
                startActivityForResult(intent, -1);
                break;
            case R.id.tv_login:
                finishActivity();
                break;

        }
    }

    private void register() {
        String account = mAccountLayout.getEditTextValue();
        String pwd = mPwdLayout.getEditTextValue();
        String passwordEqual = layoutConfirmPwd.getEditTextValue();
        // Old error marks are cleared first, so only the first failing check below is shown.
        mAccountLayout.clearState();
        mPwdLayout.clearState();
        layoutConfirmPwd.clearState();

        // Only email accounts pass here; a numeric account that can receive a phone code still
        // stops with mail_error.
        if (!ParseUtils.isEmail(account)){
            mAccountLayout.setErrorState(getString(R.string.mail_error));
            return;
        }

        // Checks run in order and return on the first failure: a 5-character password marks the
        // password field and the confirmation is not looked at.
        if (pwd.length() < 6) {
            mPwdLayout.setErrorState(getString(R.string.password_length_error));
            return;
        }
        if (passwordEqual.length() < 6) {
            layoutConfirmPwd.setErrorState(getString(R.string.password_length_error));
            return;
        }

        // Reached only when both entries have at least 6 characters, so a mismatch is reported
        // only after the length checks pass.
        if ( !pwd.equals(passwordEqual)){
            layoutConfirmPwd.setErrorState(getString(R.string.repea_paw_incon));
            return;
        }

        if (!cbAcceptPrivacy.isChecked()) {
            FaultDialog dialog = new FaultDialog(getActivity(), getResources().getString(R.string.accept_privacy_hint));
            dialog.setConfirmText(getResources().getString(R.string.understood));
            dialog.show();
            return;
        }
        // No account is created here; the email and confirmed password go to ForgetPwdActivity
        // with VerCodeActivity.REGISTER as the type.
        Bundle bundle = new Bundle();
        bundle.putInt("type",VerCodeActivity.REGISTER);
        bundle.putString("password",passwordEqual);
        bundle.putString("account",account);
        NavigationManager.startActivity(RegisterActivity.this, ForgetPwdActivity.class,bundle);
    }

    // 发送邮件验证码
    public void sendEmailSms(String email) {
        showWaitingDialog("", true);
        // Cleared before the call so a second tap during the network wait is ignored.
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode(countryCode, email, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // Failure restores the flag so the user can retry at once; the second error string
                // is shown as the message.
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(s1);
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // The flag stays false here; only the countdown's onFinish sets it back.
                startSmsCountDownTimer();
            }
        });
    }

    private void startSmsCountDownTimer() {
        // Cancelling first keeps two timers from writing to mTvSms at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 60000 ms in 1000 ms ticks; onTick shows whole seconds left, e.g. 59400 / 1000 = 59 gives
        // "59s".
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Countdown over: taps on tv_sms are accepted again and the label reads resend.
                bSendSms = true;
                mTvSms.setText(getResources().getString(R.string.resend));
            }
        }.start();
    }

    private void sendPhoneSms(String phone) {
        showWaitingDialog("", true);
        bSendSms = false;
        // Same flow as sendEmailSms, but asks for a phone code with getValidateCode.
        TuyaHomeSdk.getUserInstance().getValidateCode(countryCode, phone, new IValidateCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String s, String s1) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(s1);
            }
        });
    }

    /**
     * On success stores the session id and Constant.countryCode in preferences, returns RESULT_OK
     * and closes; on error only the message is shown.
     */
    private void registerWithEmail(String email, String password, String verifyCode) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(countryCode, email, password, verifyCode, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                showOneToast(getResources().getString(R.string.register_success));
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String s, String s1) {
                dismissWaitingDialog();
                showOneToast(s1);
            }
        });
    }


    /**
     * Like registerWithEmail, but with an empty waiting text, and it also stores
     * Constant.countryName.
     */
    private void registerWithPhone(String phone, String password, String verifyCode) {
        showWaitingDialog("", true);
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone(countryCode, phone, password, verifyCode, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);
                PrefUtil.getDefault().saveString("CountryName", Constant.countryName);
                showOneToast(getResources().getString(R.string.register_success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String s, String s1) {
                dismissWaitingDialog();
                showOneToast(s1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code-2 pair from the country dialog is handled; other results reach super only.
        if (resultCode == 2 && requestCode == 2) {
            if (data == null) {
                return;
            }
            String countryName = data.getStringExtra("countryName");
            this.countryCode = data.getStringExtra("countryCode");
            mTvCountry.setText(countryName);
            // Chinese-region codes switch the account hint to mobile phone, all others to email
            // address.
            if (isChina(this.countryCode)) {
                mAccountLayout.setHintTitleText(getString(R.string.mobile_phone));
            } else {
                mAccountLayout.setHintTitleText(getString(R.string.email_address));
            }
        }
    }

    /**
     * 是否是中国地区
     */
    public boolean isChina(String countryCode) {
        // Exact match against four codes, "86", "852", "853" and "886": "852" gives true, "1"
        // false; countryCode must not be null because equals is called on it.
        return countryCode.equals("86") || countryCode.equals("852") || countryCode.equals("853") || countryCode.equals("886");
    }
}
