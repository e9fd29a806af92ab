/*
 * Reports a device to a remote server in two stages. submitEquipment asks the home SDK for the
 * device record, pulls out its ip and mac, and hands them to requestUserDevice, which builds the
 * user and model fields and posts them as JSON. A reply code of A000 counts as success and adds
 * the ID to a JSON list kept in preferences under deviceIdList. An ID already in that list is
 * answered as successful with no request. Each outcome reaches the optional OnSubmitState
 * callback, except when Constant.curPid is null, where nothing is sent or reported.
 */
package com.ls.conga1990.http.submitequipment;

import android.content.Context;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ls.conga1990.Constant;
import com.ls.conga1990.bean.DeviceIdBean;
import com.ls.conga1990.bean.SubmitEquipmentBean;
import com.ls.conga1990.http.HttpConfig;
import com.ls.conga1990.http.HttpRequestLinstenter;
import com.ls.conga1990.http.OkGoHttpRequest;
import com.ls.conga1990.utils.LogUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class SubmitEquipmentRequest implements ISubmitEquipment {

    /**
     * Lazily created shared instance; it holds no other state, since the ID list lives in
     * preferences.
     */
    private static SubmitEquipmentRequest equipmentRequest;

    public static SubmitEquipmentRequest getInstance() {
        if (equipmentRequest == null) {

            equipmentRequest = new SubmitEquipmentRequest();

        }
        return equipmentRequest;
    }

    @Override
    public void submitEquipment(Context context, String deviceid, OnSubmitState onSubmitState) {

        Map<String, Object> map = new HashMap<>();
        map.put("devId", deviceid);
        // Calls the home SDK's generic API by name; on success the result's text is parsed as JSON
        // into a plain map.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.get", "1.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                //從設備信息中取出ip和mac
                Map map1 = JSON.parseObject(result.toString(), HashMap.class);
                // A missing ip or mac key comes through as null and is posted as such; the
                // already-reported check and the upload both happen in requestUserDevice.
                requestUserDevice(context,deviceid, (String) map1.get("ip"), (String) map1.get("mac"),onSubmitState);
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                // The callback is optional, so every report through it is null-checked.
                if (onSubmitState != null) {
                    onSubmitState.onState(false);
                }
            }
        });
    }

    @Override
    public void requestUserDevice(Context context, String deviceid, String ip, String mac, OnSubmitState onSubmitState) {
        // An ID saved by an earlier A000 reply is reported as success at once, with no network
        // call.
        if (getDeviceIdList(context).getDeviceIdList().contains(deviceid)) {
            if (onSubmitState != null) {
                onSubmitState.onState(true);
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Everything below, the callback included, runs only when a product id is set; with null
        // the method returns without reporting.
        if (Constant.curPid != null) {

            // Maps the current product id to a model name; the first matching branch wins, and an
            // unlisted id leaves ls_model out of the body.
            if (Constant.curPid.equals("modhla03lopnmad8") || Constant.curPid.equals("xxidisxu1wnckfs8")) {
                map.put("ls_model", "E31");
            } else if (Constant.curPid.equals("qv442aix6nlsktmi") || Constant.curPid.equals("8yjp7pifdnwobdd3")) {
                map.put("ls_model", "E30");
            } else if (Constant.curPid.equals("i6hyjg3af7doaswm")) {
                map.put("ls_model", "E20");
            } else if (Constant.curPid.equals("mdqiqgtpolsuxo30")) {
                map.put("ls_model", "S31");
            } else if (Constant.curPid.equals("gjmw1vx08fqhhpds")) {
                map.put("ls_model", "D6");
            } else if (Constant.curPid.equals("xeselnauytaabjt6")) {
                map.put("ls_model", "D3");
            } else if (Constant.curPid.equals("xxidisxu1wnckfs8")) {
                map.put("ls_model", "E312");
            } else if (Constant.curPid.equals("8yjp7pifdnwobdd3")) {
                map.put("ls_model", "E302");
            }


            // Email and phone are sent as empty strings, not left out, when the account has none.
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getEmail())) {
                //手機號碼註冊的用戶郵箱為空
                map.put("ls_email", "");
            } else {
                //郵箱
                map.put("ls_email", TuyaHomeSdk.getUserInstance().getUser().getEmail());
            }
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())) {
                //用戶郵箱註冊的手機號碼為空
                map.put("ls_phone", "");
            } else {
                //手機號碼
                try {
                    // Only the part after the first dash is sent, e.g. 86-5550100 gives 5550100.
                    // With no dash, index 1 is out of range and the catch sends a fixed fallback
                    // number instead.
                    String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile().split("-")[1];
                    map.put("ls_phone", phone);
                } catch (Exception e) {
                    map.put("ls_phone", "1888888888");

                }
            }

            map.put("ls_deviceid", deviceid);
            map.put("ls_ip", ip);
            map.put("ls_mac", mac);
            // The display name falls back in order: nickname, then email, then the unsplit mobile
            // string.
            map.put("ls_nickname", TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getNickName()) ?
                    (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getEmail()) ? TuyaHomeSdk.getUserInstance().getUser().getMobile() : TuyaHomeSdk.getUserInstance().getUser().getEmail()) :
                    TuyaHomeSdk.getUserInstance().getUser().getNickName());
            map.put("ls_sn", "");


            // Posts the map as a JSON body; the cast in onSuccessful relies on setDataModel
            // turning the reply into a SubmitEquipmentBean.
            OkGoHttpRequest.getInstance().onPostJson(context, new HttpConfig.Builder().
                    setDataModel(SubmitEquipmentBean.class).setMapParameter(map).setHttpUrl("https://api.vendor.example:10080/rest/v1/app/userdevice")
                    .create(), new HttpRequestLinstenter() {
                @Override
                public void onSuccessful(Object data) {
                    //返回A000即為成功
                    SubmitEquipmentBean bean = (SubmitEquipmentBean) data;
                    if ("A000".equals(bean.getCode())) {
                        // Only an A000 code records the ID, so after any other code the next call
                        // uploads again.
                        saveDeviceId(context,deviceid);
                    }
                    LogUtil.e("onPostJson", bean.getCode() + "");
                    if (onSubmitState != null) {
                        // The caller gets the same A000 test, so a server reply with any other
                        // code is a failure.
                        onSubmitState.onState("A000".equals(bean.getCode()));
                    }
                }

                @Override
                public void onFailure(int code, String failure) {
                    // A request failure is logged and reported as false, and the ID is not saved.
                    LogUtil.e("onPostJson", failure);
                    if (onSubmitState != null) {
                        onSubmitState.onState(false);
                    }
                }
            });
        }
    }

    @Override
    public DeviceIdBean getDeviceIdList(Context context) {
        // The list is stored as Gson JSON text; an absent or empty value yields a new
        // DeviceIdBean.
        String json = PrefUtil.getDefault().getString("deviceIdList", "");
        if (TextUtils.isEmpty(json)) {
            return new DeviceIdBean();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, DeviceIdBean.class);
        }

    }

    @Override
    public void saveDeviceId(Context context,String deviceId) {
        // Read-modify-write of the whole list: it loads it, appends the ID with no duplicate
        // check, and writes the full JSON back.
        DeviceIdBean deviceIdBean = getDeviceIdList(context);
        deviceIdBean.getDeviceIdList().add(deviceId);
        Gson gson = new Gson();
        String res = gson.toJson(deviceIdBean);
        PrefUtil.getDefault().putString("deviceIdList", res).commit();
    }

    @Override
    public void removeDeviceIdList(Context context) {
        // Clearing stores an empty string, which getDeviceIdList reads back as a new bean.
        PrefUtil.getDefault().putString("deviceIdList", "").commit();
    }

    /**
     * Single result callback. It gets true for an A000 reply or an ID already saved, and false for
     * an SDK or HTTP failure or any other code.
     */
    public interface OnSubmitState {
        void onState(boolean isSuccessful);
    }
}
