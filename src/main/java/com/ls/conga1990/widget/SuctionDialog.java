/*
 * A bottom-anchored dialog that lets the user pick one of three suction levels and highlights
 * whichever level the device reports. When its view is created it reads devId and pid from its
 * arguments, opens a device instance and requests the fan data point, then registers for EventBus
 * events. Each FanStatusBean event arrives on the main thread and is mapped, using the vocabulary
 * of the product list pid belongs to, onto one of the three highlight methods. Tapping a row only
 * sends a wind-power command through CommandUtils and does not move the highlight itself, so the
 * highlight follows status events. onDestroy unregisters from the bus and releases the device, and
 * a separate helper creates one WaitingDialog on demand and reuses it.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialogImpl;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.MachineActivity;
import com.ls.conga1990.bean.FanStatusBean;
import com.ls.conga1990.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 吸力弹框
 */
public class SuctionDialog extends DialogFragment implements View.OnClickListener {

    private ImageView mIvClose;
    private LinearLayout mLaySilence;
    private TextView mTvSilence;
    private ImageView mIvSilence;
    private RegularTextView mTvLow;
    private ImageView mIvLow;
    private RegularTextView mTvMiddle;
    private ImageView mIvMiddle;
    private LinearLayout mLayMiddle;
    private LinearLayout mLayLow;
    /**
     * Null until the first showWaitingDialog call creates it; after that the same instance is
     * reused.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Created in initData and released in onDestroy, which dereferences it without a check, so
     * initData must have run first.
     */
    private ITuyaDevice mDevice;
    private LinearLayout mLayHigh;
    /**
     * Product id from the arguments; getWindPower uses it to choose which status strings to
     * expect.
     */
    private String pid;
    private String devId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its own
        // window.
        View view = inflater.inflate(R.layout.dialog_suction, container, false);
        // Paired with the unregister call in onDestroy; from here on, status events can reach
        // getWindPower.
        EventBus.getDefault().register(this);
        // Requires arguments that carry "devId" and "pid"; getArguments() returning null would
        // throw here.
        initData();
        mIvClose = view.findViewById(R.id.iv_close);
        mLaySilence = view.findViewById(R.id.lay_silence);
        mLayLow = view.findViewById(R.id.lay_low);
        mLayMiddle = view.findViewById(R.id.lay_middle);
        mIvClose.setOnClickListener(this);
        mLaySilence.setOnClickListener(this);
        mLayLow.setOnClickListener(this);
        mLayMiddle.setOnClickListener(this);
        mTvSilence = view.findViewById(R.id.tv_silence);
        mIvSilence = view.findViewById(R.id.iv_silence);
        mTvLow = view.findViewById(R.id.tv_low);
        mIvLow = view.findViewById(R.id.iv_low);
        mTvMiddle = view.findViewById(R.id.tv_middle);
        mIvMiddle = view.findViewById(R.id.iv_middle);
        return view;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindPower(FanStatusBean fanStatusBean) {
        // Each product family reports the same three levels with different strings. For example, a
        // pid in D900List with status "3" calls setLow, while a D200 pid sends "normal" for that
        // row. Any unmatched value leaves the current highlight as it is.
        if (Constant.D900List.contains(pid)) {
            switch (fanStatusBean.getFanStatus()) {
                case "2":
                    setSilence();
                    break;
                case "3":
                    setLow();
                    break;
                case "4":
                    setMiddle();
                    break;
                default:
                    break;
            }
        } else if (Constant.D200List.contains(pid)) {
            //静音，标准，强力
            switch (fanStatusBean.getFanStatus()) {
                case "small":
                    setSilence();
                    break;
                case "normal":
                    setLow();
                    break;
                case "strong":
                    setMiddle();
                    break;
                default:
                    break;
            }
        } else {
            // Pids found in neither list fall through to this third vocabulary.
            switch (fanStatusBean.getFanStatus()) {
                case "FANHALTING":
                    setSilence();
                    break;
                case "FANNORAM":
                    setLow();
                    break;
                case "FANMAX":
                    setMiddle();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three rows send commands while the close icon only dismisses. Each command cast
        // requires the host activity to be a MachineActivity, and commandMap must contain the key,
        // or get() returns null and getMethod() throws.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lay_silence:
                // This check uses the shared Constant.curPid, not the pid field. For D200 products
                // the silence row sends the FAN_NORMAL command and the low row sends FAN_STOP, the
                // opposite of the mapping for all other products.
                if (Constant.D200List.contains(Constant.curPid)) {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_NORMAL") .getMethod(), (MachineActivity) getActivity(), mDevice);
                } else {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_STOP") .getMethod(), (MachineActivity) getActivity(), mDevice);
                }
                break;
            case R.id.lay_low:
                if (Constant.D200List.contains(Constant.curPid)) {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_STOP") .getMethod(), (MachineActivity) getActivity(), mDevice);
                } else {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_NORMAL") .getMethod(), (MachineActivity) getActivity(), mDevice);
                }
                break;
            case R.id.lay_middle:
                // The middle row sends FAN_MAX for every product family.
                CommandUtils.selectWindPower(Constant.commandMap.get("FAN_MAX").getMethod(), (MachineActivity) getActivity(), mDevice);
                break;
            default:
                break;
        }
    }


    /**
     * The selected label is drawn at full opacity and the other two at 0.6, and only the selected
     * row's marker icon is visible.
     */
    public void setSilence() {
        mTvSilence.setAlpha(1f);
        mTvLow.setAlpha(0.6f);
        mTvMiddle.setAlpha(0.6f);
        mIvSilence.setVisibility(View.VISIBLE);
        mIvLow.setVisibility(View.GONE);
        mIvMiddle.setVisibility(View.GONE);

    }

    public void setLow() {
        mTvSilence.setAlpha(0.6f);
        mTvLow.setAlpha(1f);
        mTvMiddle.setAlpha(0.6f);
        mIvSilence.setVisibility(View.GONE);
        mIvLow.setVisibility(View.VISIBLE);
        mIvMiddle.setVisibility(View.GONE);

    }

    public void setMiddle() {
        mTvSilence.setAlpha(0.6f);
        mTvLow.setAlpha(0.6f);
        mTvMiddle.setAlpha(1f);
        mIvSilence.setVisibility(View.GONE);
        mIvLow.setVisibility(View.GONE);
        mIvMiddle.setVisibility(View.VISIBLE);

    }

    /**
     * Dims all three labels and hides every marker, leaving no row highlighted.
     */
    public void setHigh() {
        mTvSilence.setAlpha(0.6f);
        mTvLow.setAlpha(0.6f);
        mTvMiddle.setAlpha(0.6f);
        mIvSilence.setVisibility(View.GONE);
        mIvLow.setVisibility(View.GONE);
        mIvMiddle.setVisibility(View.GONE);

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the BottomDialog style and removes the title bar before any content is set.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置点击外部隐藏
        dialog.setCanceledOnTouchOutside(true);
        // 设置dialog的位置在底部
        Window window = dialog.getWindow();
        // Anchors the window to the bottom at full width, though onResume later replaces the size
        // with setLayout.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);


        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is reapplied on every resume: 95% of the real screen width by 73% of the real
        // height. For example, a 1080×2340 screen gives (int)1026.0 = 1026 by (int)1708.2 = 1708.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        window.setLayout((int) (ScreenUtil.getRealWidth() * 0.95), (int) (ScreenUtil.getRealHeight() * 0.73));
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        // Stops event delivery first, then detaches the device listener and destroys the instance
        // created in initData.
        EventBus.getDefault().unregister(this);
        mDevice.unRegisterDevListener();
        mDevice.onDestroy();
        super.onDestroy();
    }

    /**
     * Requests only the data point mapped to FAN_MAX. The callback carries no values, and
     * onSuccess just logs.
     */
    private void initData() {
        devId = getArguments().getString("devId");
        pid = getArguments().getString("pid");
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        List<String> strings = new ArrayList<>(); //dps 注意要和DP点对应
        strings.add(Constant.commandMap.get("FAN_MAX").getDp());
        mDevice.getDpList(strings, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
                Log.i("Jim", "获取状态成功");
            }
        });
    }

    /**
     * Creates the waiting dialog on first use. If it is already showing it is dismissed and then
     * shown again with the new message and cancelable flag.
     */
    public void showWaitingDialog(String message, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = getWaitingDialogInstance();
        }
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        mWaitingDialog.setMessage(message)
                .setCancelable(cancelable)
                .show();
    }

    public void showWaitingDialog(@StringRes int stringId, boolean cancelable) {
        showWaitingDialog(getString(stringId), cancelable);
    }

    /**
     * Does nothing if the waiting dialog was never created or is not showing.
     */
    public void dismissWaitingDialog() {
        if (mWaitingDialog == null || !mWaitingDialog.isShowing()) {
            return;
        }
        mWaitingDialog.dismiss();
    }

    /**
     * A protected factory so a subclass can supply a different WaitingDialog implementation.
     */
    protected WaitingDialog getWaitingDialogInstance() {
        return WaitingDialogImpl.newDialog(getActivity());
    }
}
