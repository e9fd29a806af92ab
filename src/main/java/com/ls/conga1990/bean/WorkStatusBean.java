/*
 * Holds a reported work status string and offers a static check for the charging states of two
 * robot models.
 */
package com.ls.conga1990.bean;

import com.ls.conga1990.Command_D200;
import com.ls.conga1990.Command_D500;

public class WorkStatusBean {

    private String workStatus;

    public WorkStatusBean(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * True while the robot sits on its charger or cable (charging or charged).
     */
    public static boolean isBattery(String status) {
        // The status is compared with three D500 constants and two D200 constants, so one check
        // serves the status values of both models.
        return Command_D500.WORK_CHARGING_STA.equals(status) || Command_D500.WORK_CHARGING_DC.equals(status)
                || Command_D500.WORK_CHARG_COMP.equals(status)
                || Command_D200.WORK_CHARGING.equals(status) || Command_D200.WORK_CHARG_COMP.equals(status);
    }
}
