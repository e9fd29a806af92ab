/*
 * Shows the signed-in account's name and its email or phone, and lets the user rename the account,
 * change the password or delete the account. initContentView wires the back button, binds a
 * UserPresenter with this fragment as its IUserView, and fills the labels. onResume fills them
 * again, so an edited name shows on return. Renaming opens EditNameFragment through
 * NavigationManager, a password change starts ForgetPwdActivity, and deletion goes through a
 * confirmation dialog to the presenter's cancelAccount.
 */
package com.ls.conga1990.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.ForgetPwdActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IUserView;
import com.ls.conga1990.presenter.UserPresenter;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class UserAdminFragment extends BaseFragment implements View.OnClickListener, IUserView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_name)
    RegularTextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_mail)
    RegularTextView tvMail;
    @BindView(R.id.rl_mail)
    RelativeLayout rlMail;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.tv_remove_account)
    RegularTextView tvRemoveAccount;
    UserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_admin;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.setLeftOnClickListener(v -> {
            NavigationManager.finishFragment(getBaseFragment());
        });
        userPresenter = new UserPresenter();
        userPresenter.bindingView(mActivity,this);
        initUser();

    }

    @Override
    public void onResume() {
        super.onResume();
        initUser();
    }
    @Override
    public void initViewEvent() {
        super.initViewEvent();
        rlName.setOnClickListener(this);
        rlChangePassword.setOnClickListener(this);
        tvRemoveAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                // The current label text is passed as the starting name, together with the
                // EDIT_NAME type.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()

                        .setName(tvName.getText().toString())
                        .setType(EditNameFragment.EDIT_NAME)
                        .setFragmentId("EditNameFragment"));
                break;
            case R.id.rl_change_password:
                // ForgetPwdActivity gets type 2 and the account shown in tvMail. That label holds
                // the email or, when the email is empty, the mobile number, trimmed of spaces.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("account", tvMail.getText().toString().trim());
                NavigationManager.startActivity(mActivity, ForgetPwdActivity.class, bundle);
                break;
            case R.id.tv_remove_account:
                // cancelAccount runs only after the user confirms in this dialog.
                new CommonDialog(mActivity)
                        .setTitleText(getString(R.string.you_sure))
                        .setConfirmText(getString(R.string.delete))
                        .setHintText(getString(R.string.delete_account_hint))
                        .setOnDialogClickListener(() -> {
                            userPresenter.cancelAccount();
                        }).showDialog();
                break;
        }
    }
    /**
     * With no user instance or no user, it returns early and leaves the labels as they were. The
     * contact label shows the email and falls back to the mobile number. The name label uses the
     * nickname, then the email, then the mobile number, the same order SettingFragment uses.
     */
    private void initUser() {
        if (TuyaHomeSdk.getUserInstance() == null || TuyaHomeSdk.getUserInstance().getUser() == null) {

            return;
        }
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getEmail())) {
            tvMail.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
        } else {
            tvMail.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());

        }
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getNickName())) {
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getEmail())) {
                tvName.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
            } else {
                tvName.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());

            }
        } else {
            tvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());

        }

    }

    /**
     * These are the IUserView hooks. They show and dismiss a waiting dialog with the logging-out
     * text.
     */
    @Override
    public void showDialog() {
        showWaitingDialog(R.string.logouting, true);
    }

    @Override
    public void hideDialog() {

        dismissWaitingDialog();
    }

    @Override
    protected void onDestroyUnbindView() {
        super.onDestroyUnbindView();
        // Pairs with bindingView in initContentView, releasing the presenter's hold on this view.
        userPresenter.unbundlingView();
    }
}
