/*
 * Loads a device's appointment settings and handles merge or split prompts for map areas.
 * getDeviceAppointment records the pending operation type and sends a hex-encoded JSON request as
 * a device command. Replies come back as RawBean events on EventBus, and getRawBean passes them to
 * parseData only while an operation is pending. parseData decodes the reply, stores it as
 * appointmentBean when its infoType matches, notifies the view, and ends the operation unless it
 * is a merge or split. isContainsAppointment then compares the rooms selected on the map with the
 * stored appointments.
 */
package com.ls.conga1990.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.AppointmentBean;
import com.ls.conga1990.bean.GetDisturbBean;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.RawBean;
import com.ls.conga1990.bean.RoomBean;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.HexTools;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MapView;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约业务逻辑层
 */
public class LaserAppointmentPresenter extends BasePresenter<ILaserAppointmentView> {
    /**
     * Operation codes stored in the inherited operation type; parseData and showClearAppointment
     * branch on them.
     */
    public static final int MERGE = 0;

    public static final int SEGMENTATION = 1;

    public static final int APPOINTMENT = 2;

    /**
     * 删除预约
     */
    public static final int DELETE_APPOINTMENT = 3;
    /**
     * 开关预约
     */
    public static final int APPOINTMENT_SWITCH = 4;
    /**
     * 涂鸦预期详细
     */
    public static final int TUYA_APPOINT = 5;

    public static final int GETROOM = 6;

    /**
     * 保存预约
     */
    public static final int SAVE_APPOINTMENT = 7;

    /**
     * 记录数据返回的对象
     */
    private AppointmentBean appointmentBean;

    private RoomBean roomBean;

    private CommonDialog appointmentDialog;

    /**
     * Current map, set by setMapBean; isContainsAppointment matches only appointments whose map id
     * equals this map's id.
     */
    private LaserMapBean mapBean;

    /**
     * Becomes true when the merge or split dialog is shown, stays true after confirm, and is set
     * false only on cancel.
     */
    private boolean isPrompt;



    @Override
    public void bindingView(Context context, ILaserAppointmentView view) {
        // Registering on EventBus is what lets getRawBean receive device replies.
        super.bindingView(context, view);
        registerEventBus();
    }

    @Override
    public void unbundlingView() {
        super.unbundlingView();
        unregisterEventBus();
    }


    /**
     * 获取设备预约
     */
    public void getDeviceAppointment(ITuyaDevice mDevice, int type) {
        // The type is recorded before sending, so the reply is handled by parseData with this type
        // in force.
        setOperationType(type);
        GetDisturbBean getDisturbBean = new GetDisturbBean();
        // The reply is recognised in parseData by its infoType, 21002 or 21001.
        getDisturbBean.setInfoType(21002);
        GetDisturbBean.DataBean dataBean = new GetDisturbBean.DataBean();
        // User id "0" is sent in both the data block and the info block.
        dataBean.setUserId("0");
        getDisturbBean.setData(dataBean);
        GetDisturbBean.DInfoBean dInfoBean = new GetDisturbBean.DInfoBean();
        dInfoBean.setTs(System.currentTimeMillis());
        dInfoBean.setUserId("0");
        getDisturbBean.setDInfo(dInfoBean);
        // The JSON is turned into a hex string and sent under data point key 127.
        String hexData = HexTools.str2HexStr(new Gson().toJson(getDisturbBean, GetDisturbBean.class));
        HashMap<String, Object> map = new HashMap<>();
        map.put("127", hexData);
        // mContext must be a BaseActivity, because the cast is required for
        // CommandUtils.pushCommand.
        CommandUtils.pushCommand((BaseActivity) mContext, mDevice, map);
    }


    /**
     * Returns true if any selected room has a tag listed in an appointment for the same map.
     * Example: selection [2], room 2 has tag "A", and an appointment's mapid equals mapBean's with
     * segmentTagIds ["A"], so the result is true. It returns false when no appointment is loaded,
     * when mapBean is null, or when the selected rooms have no tags.
     */
    public boolean isContainsAppointment(RoomBean roomBean, MapView mapView) {
        AppointmentBean appointmentBean = getAppointmentBean();
        if (appointmentBean == null) {
            return false;
        }
        List<Integer> list = mapView.getSelectList();
        List<RoomBean.DataBean.AutoAreaValueBean> autoAreaBeans1 = new ArrayList<>();
        List<RoomBean.DataBean.AutoAreaValueBean> autoAreaBeans = roomBean.getData().getAutoAreaValue();
        // Selected ids are matched to the room's area entries by id; an id with no matching area
        // is dropped.
        for (Integer i : list) {
            for (int j = 0; j < autoAreaBeans.size(); j++) {
                if (i.intValue() == autoAreaBeans.get(j).getId()) {
                    autoAreaBeans1.add(autoAreaBeans.get(j));
                }
            }
        }
        List<AppointmentBean.DataBean.ValueBean> valueBeans = getAppointmentBean().getData().getValue();
        boolean isSame = false;
        for (int i = 0; i < valueBeans.size(); i++) {
            for (RoomBean.DataBean.AutoAreaValueBean autoAreaValueBean : autoAreaBeans1) {
                if (valueBeans.get(i).getSegmentTagIds() != null && valueBeans.get(i).getSegmentTagIds().size() > 0 && !TextUtils.isEmpty(autoAreaValueBean.getTag()) && mapBean != null) {
                    if (mapBean.data.mapId == valueBeans.get(i).getMapid() && valueBeans.get(i).getSegmentTagIds().contains(autoAreaValueBean.getTag())) {
                        isSame = true;
                    }
                }
            }

        }
        return isSame;
    }

    public void showClearAppointment() {
        // The dialog is created once and reused for later prompts.
        if (appointmentDialog == null) {
            appointmentDialog = new CommonDialog(mContext);
        }
        // The flag is set before showing, so isPrompt is already true while the dialog is open.
        setPrompt(true);
        // Any operation type other than MERGE shows the split texts.
        appointmentDialog.setTitleText(operationType == MERGE ? mContext.getResources().getString(R.string.laser_merge_area) : mContext.getResources().getString(R.string.laser_segmentation_area))
                .setCancelText(mContext.getResources().getString(R.string.cancel))
                .setConfirmText(operationType == MERGE ? mContext.getResources().getString(R.string.laser_merge) : mContext.getResources().getString(R.string.laser_Divide))
                .setOnDialogClickListener(new CommonDialog.OnClickListener() {
                    /**
                     * 确定的点击事件
                     */
                    @Override
                    public void onClick() {
                        if (getPresenterView() != null) {
                            // Confirm hands control to the view's onEditArea and leaves the prompt
                            // flag true.
                            getPresenterView().onEditArea();
                        }

                    }

                    @Override
                    public void onCancel() {
                        LaserAppointmentPresenter.this.setPrompt(false);
                    }

                })
                .showDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRawBean(RawBean rawBean) {
        // Replies that arrive when no operation is pending are ignored.
        if (isOperation()) {
            parseData(rawBean.getData());
        }

    }

    private void parseData(String data) {
        // For merge and appointment requests, any reply closes the waiting dialog, even one that
        // is not an appointment.
        if ((operationType == MERGE || APPOINTMENT == operationType) && getPresenterView() != null) {
            getPresenterView().dismissDialog();

        }
        String json = HexTools.hexStringToString(data);
        LogUtil.e("RawBean", json);

        // Only a payload whose infoType is 21002 or 21001 is parsed as AppointmentBean; those
        // numbers elsewhere in other replies do not count.
        if (json.matches("(?s).*\"infoType\"\\s*:\\s*\"?2100[12]\\b.*")) {
            // Example: {"infoType":21001,...} and {"infoType":"21002",...} both match, while
            // 210012 fails because of the word boundary.
            appointmentBean = new Gson().fromJson(json, AppointmentBean.class);
            if (getPresenterView() != null) {
                getPresenterView().onDpUpdate();
            }
        }

        // Merge and split stay pending after a reply, so later RawBean events are still parsed;
        // other types are reset, so further replies are ignored.
        if (operationType != MERGE && operationType != SEGMENTATION) {
            resetOperation();
        }
    }

    public AppointmentBean getAppointmentBean() {
        return appointmentBean;
    }

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public boolean isPrompt() {
        return isPrompt;
    }

    public void setPrompt(boolean prompt) {
        isPrompt = prompt;
    }

    public void setMapBean(LaserMapBean laserMapBean) {
        this.mapBean = laserMapBean;
    }
}
