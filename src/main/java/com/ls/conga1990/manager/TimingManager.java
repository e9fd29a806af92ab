/*
 * Process-wide singleton that runs one two-second countdown ticking every second. Ticks do
 * nothing, and on finish the timer cancels and clears itself, so countDownTimer is non-null only
 * while a countdown is running.
 */
package com.ls.conga1990.manager;

import android.content.Context;
import android.os.CountDownTimer;

public class TimingManager {

    static TimingManager timingManager;

    private Context context;

    private CountDownTimer countDownTimer;


    /**
     * Creates the instance lazily on first call; the second null check inside the lock stops two
     * threads from each creating one.
     */
    public static TimingManager getInstance() {
        if (timingManager == null) {
            synchronized (TimingManager.class) {
                if (timingManager == null) {
                    timingManager = new TimingManager();
                }

            }
        }
        return timingManager;
    }

    public void init(Context context){
        this.context = context;
    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // A countdown still running is cancelled first, so its onFinish cannot stop the new one.
        stopCountdown();
        countDownTimer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                stopCountdown();
            }
        }.start();
    }



    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // Does nothing when no countdown exists. Clearing the field lets both startCountdown and
        // onFinish call this without a second cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

}
