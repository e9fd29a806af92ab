/*
 * Signs the user out or deletes the account, then clears the stored session and returns to
 * LoginActivity. Both flows show the dialog, delete the Firebase instance id and call the Tuya
 * user API. Logout ends in exitLogin whether the server call succeeds or fails, while
 * cancelAccount reaches it only on success. exitLogin resets the preference keys and the Constant
 * country fields before starting LoginActivity and finishing the current activity.
 */
package com.ls.conga1990.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ls.conga1990.Constant;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.login.LoginActivity;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.IOException;

public class UserPresenter extends BasePresenter<IUserView> {

    public void logout() {
        if (getPresenterView() != null){
            getPresenterView().showDialog();
        }
        try {
            // A failure to delete the instance id is only printed and does not stop the flow.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                exitLogin(false);
            }

            // A failed server logout still clears local state and returns to login.
            @Override
            public void onError(String s, String s1) {
                exitLogin(false);
            }
        });
    }

    public void cancelAccount() {
        if (getPresenterView() != null){
            getPresenterView().showDialog();
        }
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TuyaHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // On error the dialog is hidden and a toast is shown. Nothing stored locally is cleared.
                if (getPresenterView() != null){
                    getPresenterView().hideDialog();
                }
                ToastUtil.show(mContext, errorMsg);
            }

            @Override
            public void onSuccess() {
                // Passing true also blanks the stored "userInfo" and tells LoginActivity through
                // the isCancelAccount extra.
                exitLogin(true);
            }
        });
    }

    public void exitLogin(boolean isCancelAccount) {
        if (getPresenterView() != null){
            getPresenterView().hideDialog();
        }
        if (isCancelAccount) {
            PrefUtil.getDefault().saveString("userInfo", "");
        }
        // The stored home id, session and country code are cleared on both logout and account
        // deletion.
        PrefUtil.getDefault().saveLong("homeId", 0);
        PrefUtil.getDefault().saveString("Session", "");
        PrefUtil.getDefault().saveString("CountryCode", "");
        Constant.countryCode = "";
        Constant.countryName = "";
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isCancelAccount", isCancelAccount);
        Log.e("isCancelAccount", isCancelAccount + "");
        // mContext must be an Activity, because it is cast so that finish() can close it after
        // LoginActivity starts.
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }
}
