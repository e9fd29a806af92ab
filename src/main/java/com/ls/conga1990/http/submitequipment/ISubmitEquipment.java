/*
 * Declares the calls that report a device ID with its IP and MAC to a server, and that read, add
 * to and clear the local list of IDs already reported; results come back through OnSubmitState.
 */
package com.ls.conga1990.http.submitequipment;

import android.content.Context;

import com.ls.conga1990.bean.DeviceIdBean;

public interface ISubmitEquipment {

    //提交设备ID到服務器
    void submitEquipment(Context context, String deviceId, SubmitEquipmentRequest.OnSubmitState onSubmitState);

    //上報設備ID
    void requestUserDevice(Context context, String deviceId, String ip, String mac, SubmitEquipmentRequest.OnSubmitState onSubmitState);

    //獲取已上傳到服務器的deviceId列表
    DeviceIdBean getDeviceIdList(Context context);

    //保存上傳到服務器成功的deviceId
    void saveDeviceId(Context context,String deviceId);

    //清除所有已保存的deviceId
    void removeDeviceIdList(Context context);
}
