/*
 * Login screen that signs the user in through the home SDK by email or by phone. It picks the path
 * from the stored country code and from whether the account text is an email. It restores a
 * remembered account and password from preferences and keeps the login button enabled only while
 * both fields have text. Before calling the SDK it checks email format, password length and
 * privacy consent. On success it saves the session id and country code and moves to HomeActivity.
 * It shows an account-deleted notice when an intent carries isCancelAccount, and closes on a
 * FinishActivityBean event.
 */
package com.ls.conga1990.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ForgetPwdActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.VerCodeActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CountryBean;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.ClickUtils;
import com.ls.conga1990.utils.CommonUtils;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.ChooseCountryDialog;
import com.ls.conga1990.widget.FaultDialog;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.layout_account)
    MyEditText mEtAccount;
    @BindView(R.id.layout_pwd)
    MyEditText mEtPwd;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.layout_country)
    LinearLayout mCountryLayout;
    @BindView(R.id.tv_no_username)
    TextView mTvNoUsername;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.cb_remember_password)
    CheckBox cbRememberPassword;
    @BindView(R.id.tv_privacy_policy)
    RegularTextView tvPrivacyPolicy;

    @BindView(R.id.btn_login)
    RegularTextView btnLogin;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.cb_accept_privacy)
    CheckBox cbAcceptPrivacy;

    /**
     * Country records, read once in onCreate from JSON text.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();
    /**
     * Holds the isCancelAccount extra of the latest intent passed to showFault.
     */
    private boolean isCancelAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parses the JSON text returned by CommonUtils.getFromRaw into CountryBean objects.
        countryList = (ArrayList<CountryBean>) JSON.parseArray(CommonUtils.getFromRaw(this), CountryBean.class);
        EventBus.getDefault().register(this);
        String userInfo = PrefUtil.getDefault().getString("userInfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            String[] info = userInfo.split(":", 2);
            mEtAccount.setEditText(info[0]);
            // With no colon, only the account is filled; the button state and remember box are
            // left as they are.
            if (info.length > 1) {
                mEtPwd.setEditText(info[1]);
                setButtonState(true);
                cbRememberPassword.setChecked(true);
            }
        } else {
            cbRememberPassword.setChecked(false);
            setButtonState(false);
        }
        // The consent box starts checked once an email-path login has stored acceptPrivacy.
        cbAcceptPrivacy.setChecked(PrefUtil.getDefault().getBoolean("acceptPrivacy", false));
        // Each watcher tests its own new text plus the other field, so the button is enabled only
        // while both are non-empty.
        mEtAccount.setOnTextWatcher((sequence, start, before, count) -> setButtonState(!TextUtils.isEmpty(sequence.toString()) && !TextUtils.isEmpty(mEtPwd.getEditTextValue())));
        mEtPwd.setOnTextWatcher((sequence, start, before, count) -> setButtonState(!TextUtils.isEmpty(sequence.toString()) && !TextUtils.isEmpty(mEtAccount.getEditTextValue())));
        cbRememberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking clears the remembered credentials at once; checking again stores nothing
            // until the next successful email login.
            if (!isChecked) {
                PrefUtil.getDefault().saveString("userInfo", "");
            }
        });
        // onNewIntent runs the same check, so the notice also shows when a running instance
        // receives a new intent.
        showFault(getIntent());

        titlebar.setRightOnClickListener(view -> {
            startHelp();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showFault(intent);
    }

    public void showFault(Intent intent) {
        // Defaults to false when the extra is absent, so a plain launch shows no dialog.
        isCancelAccount = intent.getBooleanExtra("isCancelAccount", false);
        Log.e("isCancelAccount", isCancelAccount + "");
        if (isCancelAccount) {
            FaultDialog dialog = new FaultDialog(getActivity(), getResources().getString(R.string.account_delete));
            dialog.setConfirmText(getResources().getString(R.string.i_know));
            dialog.show();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * The disabled state is shown by half opacity as well as by setEnabled.
     */
    public void setButtonState(boolean status) {
        if (status)
            btnLogin.setAlpha(1.0f);
        else
            btnLogin.setAlpha(0.5f);

        btnLogin.setEnabled(status);
    }

    /**
     * Ids bound here with no case in the switch, tv_no_username and lay_register, fall through and
     * do nothing.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_no_username, R.id.layout_country, R.id.tv_privacy_policy, R.id.lay_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.layout_country:
                // The country dialog opens only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    new ChooseCountryDialog(LoginActivity.this, new ChooseCountryDialog.CountryListener() {
                        @Override
                        public void onCountryChoose(String countryName) {
                            mTvCountry.setText(countryName);
                            // After a choice, the account hint switches between phone and email
                            // wording according to isChina.
                            if (isChina()) {
                                mEtAccount.setHintTitleText(getString(R.string.mobile_phone));
                            } else {
                                mEtAccount.setHintTitleText(getString(R.string.email_address));
                            }
                        }
                    }).show();
                }
                break;
            case R.id.tv_register:
                // Registration comes back through onActivityResult, where RESULT_OK leads straight
                // to HomeActivity.
                startActivityForResult(RegisterActivity.class, 3);
                break;
            case R.id.tv_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putInt("type", VerCodeActivity.FORGET_PASSWORD);
                NavigationManager.startActivity(this, ForgetPwdActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("param_url", LanguageUtils.getPrivacyUrl());
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.privacy_policy_title));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(intent, Activity.RESULT_OK);
                break;
        }
    }

    private void login() {
        String emailAddress = mEtAccount.getEditTextValue();
        String password = mEtPwd.getEditTextValue();
        mEtAccount.clearState();
        mEtPwd.clearState();
        // Checks run in order and stop at the first failure: outside the isChina codes the account
        // must be an email, then the password needs at least 6 characters, then consent must be
        // ticked.
        if (!isChina() && !ParseUtils.isEmail(emailAddress)) {
            mEtAccount.setErrorState(getString(R.string.mail_error));
        } else if (mEtPwd.getEditTextValue().length() < 6) {
            mEtPwd.setErrorState(getString(R.string.password_length_error));
        } else if (!cbAcceptPrivacy.isChecked()) {
            FaultDialog dialog = new FaultDialog(getActivity(), getResources().getString(R.string.accept_privacy_hint));
            dialog.setConfirmText(getResources().getString(R.string.understood));
            dialog.show();
        } else if (isChina() && !ParseUtils.isEmail(emailAddress)) {
            loginWithPhone(emailAddress, password);
        } else {
            loginWithEmail(emailAddress, password);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen returning RESULT_OK sends the user to
        // HomeActivity and closes this one.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loginWithEmail(String emailAddress, String password) {
        showWaitingDialog(getResources().getString(R.string.logining), true);
        // Email login takes its country code from LanguageUtils.getCountryCode(), while the phone
        // path uses Constant.countryCode.
        TuyaHomeSdk.getUserInstance().loginWithEmail(LanguageUtils.getCountryCode(), emailAddress, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // Credentials are saved as account:password only if the remember box is still
                // checked; otherwise any saved pair is cleared.
                if (!cbRememberPassword.isChecked()) {
                    PrefUtil.getDefault().saveString("userInfo", "");
                } else {
                    PrefUtil.getDefault().saveString("userInfo", mEtAccount.getEditTextValue() + ":" + mEtPwd.getEditTextValue());
                }
                // Records consent so the box starts checked next time; the stored CountryCode is
                // also what isChina reads from now on.
                PrefUtil.getDefault().saveBoolean("acceptPrivacy", true);
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);
                startActivity(HomeActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // The SDK's error message is shown under the password field.
                mEtPwd.setErrorState(error);
            }
        });
    }


    private void loginWithPhone(String mobile, String password) {
        showWaitingDialog("", true);
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(Constant.countryCode, mobile, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // Unlike the email path, success here leaves userInfo and acceptPrivacy untouched.
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("CountryCode", Constant.countryCode);
                startActivity(HomeActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // Errors appear as a toast that joins the SDK code and message.
                showOneToast(code + error);
            }
        });
    }

    public boolean isChina() {
        // Reads the stored CountryCode, falling back to Constant.countryCode, and returns true
        // only for the four listed codes.
        return PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("86")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("852")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("853")
                || PrefUtil.getDefault().getString("CountryCode", Constant.countryCode).equals("886");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean finishActivity) {
        // Only events with isFinishLogin set close this screen; delivery happens on the main
        // thread.
        if (finishActivity.isFinishLogin) {
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so the bus no longer holds this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
