package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

/**
 * A weekday of the schedule editor. The list runs Monday (0) to Sunday (6): AddESeriesAppmtFragment
 * puts index 6 first in the Tuya loops text, whose first character is Sunday.
 */
public class WeekBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<WeekBean> getList(Context context) {
        // week_list starts with Sunday.
        String[] days = context.getResources().getStringArray(R.array.week_list);
        ArrayList<WeekBean> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            WeekBean bean = new WeekBean();
            bean.name = days[i % 7];
            list.add(bean);
        }
        return list;
    }
}
