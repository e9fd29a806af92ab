/*
 * A title and content pair; getGoogleBeanBeans builds a fixed list of such pairs from string
 * resources resolved through the given Context.
 */
package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

public class GoogleActionBean {

    private String title;
    private String content;


    public GoogleActionBean() {
    }

    public GoogleActionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds a new list on each call and never reads this instance's own fields, so it works on a
     * bean made with the empty constructor. The five entries come in a fixed order: start
     * cleaning, stop cleaning, send to the charging base, locate the robot, ask for help.
     */
    public ArrayList<GoogleActionBean> getGoogleBeanBeans(Context context) {
        ArrayList<GoogleActionBean> list = new ArrayList<>();
        GoogleActionBean bean = new GoogleActionBean(context.getString(R.string.Start_cleaning1), context.getString(R.string.start_cleaning));
        list.add(bean);
        // The stop entry uses the same string resource for both title and content.
        GoogleActionBean bean2 = new GoogleActionBean(context.getString(R.string.Stop_the_cleaning), context.getString(R.string.Stop_the_cleaning));
        list.add(bean2);
        GoogleActionBean bean3 = new GoogleActionBean(context.getString(R.string.Send_to_the_charging_base), context.getString(R.string.recharge));
        list.add(bean3);
        GoogleActionBean bean4 = new GoogleActionBean(context.getString(R.string.Locate_the_robot), context.getString(R.string.Look_for_my_robot));
        list.add(bean4);
        GoogleActionBean bean5 = new GoogleActionBean(context.getString(R.string.Ask_for_help), context.getString(R.string.Help_me));
        list.add(bean5);
        return list;
    }

}
