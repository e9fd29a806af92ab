/*
 * View contract driven by LaserAppointmentPresenter, which calls onDpUpdate, dismissDialog and
 * onEditArea.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;

public interface ILaserAppointmentView extends IBaseView {

    void onDpUpdate();

    /**
     * Redeclared so that every implementer must supply it.
     */
    @Override
    void showDialog();

    default void onEditArea(){}

    void dismissDialog();

    default void onShowPrompt(){}

}
