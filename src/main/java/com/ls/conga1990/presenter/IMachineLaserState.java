package com.ls.conga1990.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ls.conga1990.bean.FaultEvent;
import com.ls.conga1990.bean.MessageBean;

/**
 * 激光扫地机器全局的状态类接口
 * 比如扫图失败 电量过低
 */
public interface IMachineLaserState {

    /**
     * 设备显示 弹窗错误的逻辑处理
     */
    void onFaultState(FaultEvent event);

    /**
     * 设备的通知
     * @param messageBean
     */
    void onMessagState(MessageBean messageBean);


    /**
     * 显示保存新地图的弹窗
     */
    void showSaveNewMapDialog();

    /**
     * 显示拖布级清扫模式和是否正在工作的
     */
    void onDepthAndWallClean(String suctionType,String mode,boolean isWorking,String tipleClickCode,String mopStatus);

    /**
     * 设置深度打扫 擦墙打扫和他的按钮
     */
    void setDepthAndWallCleanView(TextView tvWorkStatus,LinearLayout llWorkMessage);
}
