/*
 * Edits one name, either the signed-in user's nickname or a device's name, chosen by the type
 * passed to setData. initContentView fills the input from name and, for a device, creates a device
 * handle. The title bar's right button runs editName, which checks the text and sends it through
 * the Tuya SDK. On success the cached user or device bean is updated and the activity closes; on
 * error the message is shown as a toast.
 */
package com.ls.conga1990.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;

public class EditNameFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_name)
    MyEditText etName;
    @BindView(R.id.tv_name_hint)
    RegularTextView tvNameHint;
    public static final int EDIT_NAME = 0;
    public static final int EDIT_ROBOT_NAME = 1;
    /**
     * Defaults to EDIT_NAME; any other value takes the device branch in editName.
     */
    public int type = EDIT_NAME;
    private String name;
    private String devId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_name;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        if (type == EDIT_ROBOT_NAME) {
            tvNameHint.setVisibility(View.VISIBLE);
            // iTuyaDevice is created only here, so the device branch of editName relies on type
            // being EDIT_ROBOT_NAME.
            iTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        }
        etName.setEditText(name);
        // name must be non-null, so setData has to run before the view is built; the cursor goes
        // to the end, for example after the 6th character of a 6-letter name.
        etName.getEditInput().setSelection(name.length());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setLeftOnClickListener(view -> {
            NavigationManager.finishActivity(mActivity);
        });
        titlebar.setRightOnClickListener(view -> {
            editName();
        });
    }


    private void editName() {
        // Accepts 1 to 30 characters; an empty or 31-character name shows the name_no_empty error
        // instead.
        if (!TextUtils.isEmpty(etName.getEditTextValue()) && etName.getEditTextValue().length() <= 30) {
            if(type == EDIT_NAME) {
                showWaitingDialog("", false);
                TuyaHomeSdk.getUserInstance().updateNickName(etName.getEditTextValue(), new IReNickNameCallback() {
                    @Override
                    public void onSuccess() {
                        dismissWaitingDialog();
                        TuyaHomeSdk.getUserInstance().getUser().setNickName(etName.getEditTextValue());
                        NavigationManager.finishActivity(mActivity);
                    }

                    @Override
                    public void onError(String code, String error) {
                        dismissWaitingDialog();
                        showOneToast(error);
                    }
                });
            } else {
                // If ParseUtils.is2290English rejects the text, only a one-button notice is shown
                // and no rename is sent.
                if (!ParseUtils.is2290English(etName.getEditTextValue())){
                    new CommonDialog(mActivity)
                            .setTitleText(getString(R.string.not_number_char))
                            .setConfirmText(getString(R.string.understood))
                            .setHintText(getString(R.string.better_experience_hint))
                            .hideCancelBtn()
                            .setOnDialogClickListener(() -> {
                            })
                            .showDialog();
                }
                else {
                    showWaitingDialog("", false);
                    iTuyaDevice.renameDevice(etName.getEditTextValue(), new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            TuyaHomeSdk.getDataInstance().getDeviceBean(devId).setName(etName.getEditTextValue());
                            // The posted Build carries the "EditNameFragment" id, the new name and
                            // the device id; GeneralSettingsFragment.onActivityResult checks for
                            // that same id.
                            EventBus.getDefault().post(new NavigationManager.Build().setFragmentId("EditNameFragment").setName(etName.getEditTextValue()).setDevId(devId));
                            dismissWaitingDialog();
                            NavigationManager.finishActivity(mActivity);
                        }

                    });
                }
            }
        }else etName.setErrorState(getResources().getString(R.string.name_no_empty));
    }


    public void setData(String name, int type) {
        this.type = type;
        this.name = name;
    }

    /**
     * Only this three-argument form sets devId, which the device branch needs.
     */
    public void setData(String name, int type, String devId) {
        this.type = type;
        this.name = name;
        this.devId = devId;
    }
}
