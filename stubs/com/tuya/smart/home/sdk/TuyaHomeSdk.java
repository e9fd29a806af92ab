// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.stub.AccountServices;
import com.tuya.smart.stub.ActivatorService;
import com.tuya.smart.stub.BleActivators;
import com.tuya.smart.stub.HomeService;
import com.tuya.smart.stub.RequestService;
import com.tuya.smart.stub.Sweeper;
import com.tuya.smart.stub.TimerService;
import com.tuya.smart.stub.Transfer;
import com.tuya.smart.stub.TuyaDevice;
import com.tuya.smart.stub.TuyaOta;
import com.tuya.smart.stub.UserService;

/** The entry points; all state lives in the in-memory cloud of com.tuya.smart.stub, so every handle is cheap. */
public class TuyaHomeSdk {

    /** Nothing to set up: the cloud starts on first use (see com.tuya.smart.stub.TuyaNetwork). */
    public static void init(Application application) {
    }

    /**
     * Returns a new concrete UserService from com.tuya.smart.stub; the Tuya SDK returns its
     * ITuyaUser interface here.
     */
    public static UserService getUserInstance() {
        return new UserService();
    }

    public static HomeService getHomeManagerInstance() {
        return new HomeService();
    }

    public static HomeService.Home newHomeInstance(long homeId) {
        return new HomeService.Home(homeId);
    }

    public static HomeService.Data getDataInstance() {
        return new HomeService.Data();
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new TuyaDevice(devId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new TuyaOta(devId);
    }

    public static ActivatorService getActivatorInstance() {
        return new ActivatorService();
    }

    public static BleActivators getActivator() {
        return new BleActivators();
    }

    public static BleActivators.Scanner getBleOperator() {
        return new BleActivators.Scanner();
    }

    public static TimerService getTimerInstance() {
        return new TimerService();
    }

    public static TimerService.Manager getTimerManagerInstance() {
        return new TimerService.Manager();
    }

    public static AccountServices.Messages getMessageInstance() {
        return new AccountServices.Messages();
    }

    public static AccountServices.Push getPushInstance() {
        return new AccountServices.Push();
    }

    public static AccountServices.Shares getDeviceShareInstance() {
        return new AccountServices.Shares();
    }

    public static RequestService getRequestInstance() {
        return new RequestService();
    }

    public static Sweeper getSweeperInstance() {
        return new Sweeper();
    }

    public static ITuyaSingleTransfer getTransferInstance() {
        return new Transfer();
    }
}
