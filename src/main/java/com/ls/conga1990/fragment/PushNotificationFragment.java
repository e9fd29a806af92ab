/*
 * Lets the user switch push notifications on or off. On open, getNotify reads the push status from
 * the Tuya push service and sets the switch and the "notify" preference from it. Each tap flips
 * the switch and saveNotify stores the new value. It then posts a NotifyEvent when turned on, or
 * deletes the Firebase instance ID when turned off. In both cases it sends the new status to the
 * Tuya push service.
 */
package com.ls.conga1990.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.NotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PushNotificationFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_notification;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch state lives in the view's selected flag, which saveNotify then reads.
                if (ivSwitch.isSelected()) {
                    ivSwitch.setSelected(false);
                } else {
                    ivSwitch.setSelected(true);
                }
                saveNotify(ivSwitch.isSelected());
            }
        });


        // Called after the listener is set; until the response arrives, the switch shows its
        // layout state.
        getNotify();
    }

    private void saveNotify(boolean selected) {
        // Same key that getNotify writes, so the preference follows whichever of the two ran last.
        PrefUtil.getDefault().saveBoolean("notify", selected);
        if (selected) {
            EventBus.getDefault().post(new NotifyEvent());
        } else {
            try {
                // Discards the Firebase instance ID and its token; an IOException is only printed
                // and the Tuya status is still sent below.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The preference and switch already hold the new value, so on error they keep it and only
        // a toast is shown.
        TuyaHomeSdk.getPushInstance().setPushStatus(selected, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.d("uuuuu", "" + aBoolean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showOneToast(errorMsg);
            }
        });
    }


    private void getNotify() {
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean pushStatusBean) {
                try {
                    Log.i("Jim", "1");
                    // getIsPushEnable is compared as text, "1" meaning on; if it returns null,
                    // equals throws, the catch prints it, and neither the switch nor the
                    // preference changes.
                    if (pushStatusBean != null && pushStatusBean.getIsPushEnable().equals("1")) {
                        ivSwitch.setSelected(true);
                        PrefUtil.getDefault().saveBoolean("notify", true);
                    } else {
                        ivSwitch.setSelected(false);
                        PrefUtil.getDefault().saveBoolean("notify", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showOneToast(errorMsg);
            }
        });

    }

}
