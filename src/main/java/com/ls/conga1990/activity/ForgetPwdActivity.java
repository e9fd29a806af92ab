/*
 * Collects an account for password recovery, registration or password change, checks its format,
 * asks the Tuya user SDK to send a verification code, and on success opens VerCodeActivity with
 * the incoming bundle. The integer type from the launching intent picks the title and is passed
 * unchanged to the code request. In the change-password case the account field's delete icon is
 * hidden. The bSendSms flag is cleared when a code request starts and set again when the request
 * fails or, for phone codes, when the 60-second countdown ends. A FinishActivityBean posted on
 * EventBus closes the screen.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.layout_account)
    MyEditText mAccountLayout;
    @BindView(R.id.btn_ver_code)
    RegularTextView btnVerCode;
    @BindView(R.id.titlebar)
    TitleBar titlebar;


    /**
     * Holds the phone-code countdown so a new request can cancel the previous one and onDestroy
     * can stop it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The bundle received in the intent is reused and forwarded to VerCodeActivity, so its type
     * and password entries travel on unchanged while account is overwritten with the value sent.
     */
    Bundle bundle;
    /**
     * Compared with VerCodeActivity.REGISTER and RESET_PASSWORD to choose the title; any other
     * value is shown as password recovery.
     */
    private int type;
    private String password, account;
    /**
     * True while a new code may be requested; it starts true so the first request is allowed.
     */
    private boolean bSendSms=true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_foreget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so finishActivity(FinishActivityBean) is
        // delivered only while the activity exists.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until a phone code has been sent successfully; cancelling keeps
        // onFinish from running after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        titlebar.leftExit(this);

        // Each edit re-evaluates the send button: any text enables it, and clearing the last
        // character dims it to half opacity and disables it.
        mAccountLayout.setOnTextWatcher((sequence, start, before, count) -> {
            setButtonState(!TextUtils.isEmpty(sequence.toString()));//设置按钮的状态
        });

        // The launching intent must carry a ModelData bundle; a null bundle makes the next line
        // throw.
        bundle = getIntent().getBundleExtra("ModelData");
        type = bundle.getInt("type");
        password = bundle.getString("password");
        account = bundle.getString("account");
        mAccountLayout.setEditText(account);


        if (type == VerCodeActivity.REGISTER) {
            titlebar.setTitle(getResources().getString(R.string.register));
        } else if (type == VerCodeActivity.RESET_PASSWORD) {
            // For a password change the account is written into the field again and its delete
            // icon hidden, so the code goes to the account passed in.
            mAccountLayout.setNoEditInput(false);
            mAccountLayout.setEditText(account);
            mAccountLayout.getIvDelete().setVisibility(View.GONE);
            titlebar.setTitle(getResources().getString(R.string.change_password));
        } else {
            titlebar.setTitle(getResources().getString(R.string.recover_password));
        }
    }

    /**
     * Runs on the main thread for each FinishActivityBean posted while registered and closes this
     * screen through the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean activityBean) {
        finishActivity();
    }

    /**
     * Alpha 1.0 when enabled and 0.5 when disabled, so the button's look matches whether it
     * accepts clicks.
     */
    public void setButtonState(boolean enabled) {
        if (enabled) {
            btnVerCode.setAlpha(1.0f);
        } else {
            btnVerCode.setAlpha(0.5f);
        }
        btnVerCode.setEnabled(enabled);
    }

    @OnClick(R.id.btn_ver_code)
    public void onViewClick(View view) {
        // In the tv_sms branch the account format picks the channel: an email address gets an
        // email code, a value ParseUtils.isNumeric accepts gets a phone code, and an empty or
        // other value shows the correct-account toast.
        switch (view.getId()) {
            case R.id.tv_sms:
                // Clicks are ignored while bSendSms is false, that is, after a send started and
                // before its failure or the countdown's end.
                if (!bSendSms)
                    return;
                String value = mAccountLayout.getEditTextValue();
                if (TextUtils.isEmpty(value)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                } else {
                    if (ParseUtils.isEmail(value)) {
                        sendEmailSms(value);
                    } else if (ParseUtils.isNumeric(value)) {
                        sendPhoneSms(value);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                }
                break;
            case R.id.btn_ver_code:
                sendEmail();
                break;
        }
    }


    /**
     * Clears any earlier error state first, then shows the mail-error state instead of sending
     * when the value is not an email address; this path does not check bSendSms.
     */
    private void sendEmail() {
        String mail = mAccountLayout.getEditTextValue();
        mAccountLayout.clearState();
        if (!ParseUtils.isEmail(mail)) {
            mAccountLayout.setErrorState(getString(R.string.mail_error));
            return;
        }
        sendEmailSms(mail);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //发送邮箱校验
    public void sendEmailSms(String account) {
        // The waiting dialog stays up until one of the callbacks dismisses it.
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms=false;
        Log.e("sendEmailSms",type+"---"+Constant.countryCode+"---"+account);
        // The screen's type is passed to the SDK unchanged, together with the country code from
        // LanguageUtils.
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", LanguageUtils.getCountryCode(), type, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Allow sending again and show the SDK's error text on the account field.
                bSendSms=true;
                dismissWaitingDialog();
                mAccountLayout.setErrorState(error);
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // Overwrites account in the shared bundle with the value actually sent, so
                // VerCodeActivity receives what the user entered, not the account originally
                // passed in.
                bundle.putString("account", account);
                NavigationManager.startActivity(ForgetPwdActivity.this, com.ls.conga1990.activity.VerCodeActivity.class, bundle);
            }
        });
    }

    /**
     * 启动手机号验证码计时器
     */
    private void startSmsCountDownTimer() {
        // Cancel any earlier timer so that only one countdown runs and the flag is reset only
        // once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // 60 * 1000 ms total with 1000 ms ticks; ticks do nothing, and only onFinish re-enables
        // sending after one minute.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                bSendSms=true;
            }
        };
        mCountDownTimer.start();
    }


    /**
     * 发送手机号的验证码
     */
    private void sendPhoneSms(String phone) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms=false;
        // Phone codes use Constant.countryCode, while email codes use
        // LanguageUtils.getCountryCode().
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, phone, new IValidateCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // After success, sending stays blocked until the countdown finishes.
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String code, String error) {
                bSendSms=true;
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }

    /**
     * 使用邮箱重置
     */
    private void resetWithEmail(String mail, String password, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // The SDK takes the code before the new password, the reverse of this method's parameter
        // order. On success a toast confirms and the activity finishes; on failure the error is
        // toasted and the screen stays open.
        TuyaHomeSdk.getUserInstance().resetEmailPassword(Constant.countryCode, mail, code, password, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                Toast.makeText(ForgetPwdActivity.this, getResources().getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }

    private void resetWithPhone(String phone, String pin, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);

        // As in the email reset, the code comes before pin in the SDK call, and only success
        // finishes the activity.
        TuyaHomeSdk.getUserInstance().resetPhonePassword(Constant.countryCode, phone, code, pin, new IResetPasswordCallback() {

            @Override
            public void onSuccess() {
                Toast.makeText(ForgetPwdActivity.this, getResources().getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
                dismissWaitingDialog();
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }

    public boolean isChina() {
        // True when the stored CountryCode preference, falling back to Constant.countryCode,
        // equals 86, 852, 853 or 886; the preference is read again for each comparison.
        return PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("86")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("852")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("853")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("886");
    }

}
