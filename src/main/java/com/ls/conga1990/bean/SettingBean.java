package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

/**
 * Rows of the settings tab. The order matters: SettingFragment opens a page by position.
 */
public class SettingBean {
    private String title;
    private int photoId;

    /**
     * Parallel arrays: robots, notifications, app settings, virtual assistants, help.
     */
    public int[] photoIds = {R.drawable.img_robot, R.drawable.ic_info, R.drawable.img_app, R.drawable.ic_setting_assistants, R.drawable.ic_setting_help};
    public int[] titles = {R.string.setting_robots, R.string.setting_notifications, R.string.setting_app, R.string.setting_virtual_assistants, R.string.setting_help};

    public String getTitle() {
        return title;
    }

    public int getPhotoId() {
        return photoId;
    }

    public ArrayList<SettingBean> getList(Context context) {
        ArrayList<SettingBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            SettingBean bean = new SettingBean();
            bean.title = context.getString(titles[i]);
            bean.photoId = photoIds[i];
            list.add(bean);
        }
        return list;
    }
}
