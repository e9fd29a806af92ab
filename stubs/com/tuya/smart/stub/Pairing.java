// Stands in for the Tuya smart-home SDK: a pairing that waits for a fitting robot until its time runs out.
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.sdk.bean.DeviceBean;

abstract class Pairing implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    Account account;

    abstract boolean fits(Robot r);

    abstract void found(Robot r, DeviceBean bean);

    abstract void failed(String code, String msg);

    /** account: who the robot will belong to; null refuses the pairing at once. */
    void start(Account account, long timeoutMs) {
        stop();
        this.account = account;
        if (account == null) {
            Cloud.post(() -> failed("TOKEN_INVALID", "The pairing token is not valid"));
            return;
        }
        Cloud.pairings.add(this);
        handler.postDelayed(this, timeoutMs);
        Cloud.offer();
    }

    void stop() {
        Cloud.pairings.remove(this);
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        Cloud.pairings.remove(this);
        failed("TIMEOUT", "No robot was found before the time ran out");
    }
}
