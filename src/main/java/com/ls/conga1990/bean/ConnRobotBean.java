package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

/**
 * A step of the Bluetooth pairing progress list. status: 0 pending, 1 running, 2 done, 3 failed.
 */
public class ConnRobotBean {
    private String title;
    private int status;

    /**
     * Steps in order: phone to robot, robot to router, router to the cloud account.
     */
    public int[] titles = {R.string.conn_robot_step_phone, R.string.conn_robot_step_router, R.string.conn_robot_step_cloud};

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<ConnRobotBean> getConnRobotList(Context context) {
        ArrayList<ConnRobotBean> list = new ArrayList<>();
        for (int title : titles) {
            ConnRobotBean bean = new ConnRobotBean();
            bean.title = context.getString(title);
            list.add(bean);
        }
        return list;
    }
}
