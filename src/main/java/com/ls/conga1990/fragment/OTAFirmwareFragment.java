/*
 * Runs a firmware upgrade of the current device through the Tuya OTA SDK and shows its progress.
 * initContentView creates the OTA instance and initViewEvent attaches the listener to it. The
 * update button starts the upgrade only when WorkStatusBean.isBattery accepts the device's
 * WORK_STATUS data point. Listener results reach the views through HttpUtils.runOnUiThread or
 * mHandler. Success posts an OtaUpdateBean and finishes the activity; failure or timeout shows the
 * error look and brings the button back for a retry.
 */
package com.ls.conga1990.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.OTABean;
import com.ls.conga1990.bean.OtaUpdateBean;
import com.ls.conga1990.bean.WorkStatusBean;
import com.ls.conga1990.widget.FaultDialog;
import com.lzy.okgo.utils.HttpUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import org.greenrobot.eventbus.EventBus;

public class OTAFirmwareFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    /**
     * Read from the field at each use, so after onTimeout swaps it, startOta and onDestroy act on
     * the replacement instead of the released one.
     */
    private ITuyaOta iTuyaOta;

    /**
     * Only read by initViewData; while it is null there, tvVersion keeps its layout text.
     */
    private OTABean otaBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firmware;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        // setOtaListener dereferences this instance, so it has to exist before initViewEvent runs.
        // It is released in onDestroy, or earlier on timeout, when a new one replaces it.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(getDevId());
    }


    @Override
    public void initViewData() {
        super.initViewData();
        if (otaBean != null)
            tvVersion.setText(otaBean.getMcuVersion());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();

        setOtaListener();
    }

    /**
     * Builds a new listener on each call and attaches it to whatever instance iTuyaOta holds at
     * that moment, which is why onTimeout calls it again after replacing the instance.
     */
    private void setOtaListener() {
        iTuyaOta.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                Log.d("Jim11", "升级成功");
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSuccess(mActivity, "");
                    }
                });
                // OTAUpdateFragment receives OtaUpdateBean in refreshDate and queries the versions
                // again, so its list shows the upgraded firmware.
                EventBus.getDefault().post(new OtaUpdateBean());
                finishActivity();
            }

            @Override
            public void onFailure(int type, String code, String error) {
                Log.d("Jim11", "升级失败" + error);
                // Switches image, bar drawable and texts to the error look, and brings back the
                // button and the back image. onViewClicked puts back the normal drawable and texts
                // on the next attempt.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        img.setImageResource(R.drawable.pic_update_error);
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ota_updata_progress_error));
                        tvDescribe.setText(R.string.Download_failed);
                        btnUpdate.setText(R.string.try_again);
                        btnUpdate.setVisibility(View.VISIBLE);
                        titlebar.setLeftImageShow(true);
                    }
                });
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean error) {

            }

            @Override
            public void onProgress(int type, int progress) {
                // Hand the progress over to the handler, which updates the bar on the UI thread
                Message message = new Message();
                message.what = 1;
                message.obj = progress;
                mHandler.sendMessage(message);
            }

            @Override
            public void onTimeout(int type) {
                // On timeout the OTA instance is released, a new one takes the next attempt, and
                // the screen shows the failure.
                iTuyaOta.onDestroy();
                iTuyaOta = TuyaHomeSdk.newOTAInstance(getDevId());
                setOtaListener();
                // onFailure ignores type and code and only logs error, so the nulls passed here
                // just end up as the word null in the log.
                onFailure(type, null, null);
            }

            @Override
            public void onStatusChanged(int type, int status) {

            }

        });
    }


    public void setOtaBean(OTABean otaBean) {
        this.otaBean = otaBean;
    }

    /**
     * Made with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructs the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the only what value onProgress sends; other messages are ignored.
            if (msg.what == 1)
                if (msg.obj != null) {
                    // onProgress boxed the int into an Integer, which this cast unboxes; a
                    // progress of 42 sets the bar to 42.
                    final int progress = (int) msg.obj;
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The binding nulls progressBar on unbind, so progress that arrives
                            // after the view is gone is dropped.
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                            }
                        }
                    });
                }
        }
    };

    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_update) {
            // Finds the data point id stored under WORK_STATUS in Constant.commandMap and reads
            // its value from the shared Constant.deviceBean; if isBattery rejects it, a
            // FaultDialog shows the update tips and no upgrade starts.
            if (!WorkStatusBean.isBattery((String) Constant.deviceBean.getDps().get(Constant.commandMap.get("WORK_STATUS").getDp())))
                new FaultDialog(mActivity, getString(R.string.Firmware_update_tips)).show();
            else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ota_updata_progress));
                tvDescribe.setText(R.string.Update_available);
                btnUpdate.setText(R.string.update_now);

                // Hiding the button and back image keeps a second upgrade from being started, or
                // the screen left, while one runs; only onFailure shows them again.
                progressBar.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                titlebar.setLeftImageShow(false);
                iTuyaOta.startOta();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever instance is current, including one created by onTimeout.
        iTuyaOta.onDestroy();
    }
}
