/*
 * View callbacks for a timer list and for timer add, update, delete and switch results; all are
 * no-op defaults.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;
import com.tuya.smart.sdk.bean.TimerTask;

public interface IESeriesAppmtView extends IBaseView {

    default void getTimerList(TimerTask timer){}

    default void deleteTimerState(boolean state){}

    default void switchTimerStateSuccess(){}

    default void addTimer(){}

    default void updateTimer(){}
}
