/*
 * Describes one cleaning mode as a title, a hint, an icon and a mode key. getList builds these
 * from five parallel arrays that are matched by index.
 */
package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

public class ClearModelSettingBean {
    private String title;
    private int photoId;
    private String hint;
    private String model;

    /**
     * Index i in models, photoIds, titles and hints describes the same mode, so reordering one
     * array requires reordering all four.
     */
    public String[] models = {"clean_auto", "clean_wall", "clean_sroom", "clean_spot", "mop"};
    public int[] photoIds = {R.drawable.ic_auto_clear, R.drawable.ic_edges_clear, R.drawable.ic_room_clear, R.drawable.ic_spiral_clear, R.drawable.ic_scrubbing_clear};
    public int[] titles = {R.string.auto_clear, R.string.edges_clear, R.string.room_clear, R.string.spiral_clear, R.string.scrubbing_clear};
    public int[] hints = {R.string.auto_hint, R.string.edges_hint, R.string.room_hint, R.string.spiral_hint, R.string.scrubbing_hint};

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ArrayList<ClearModelSettingBean> getList(Context context) {
        // The loop covers all five indexes, but only 0 to 3 pass the check, so the list has four
        // modes, auto, wall, sroom and spot, and never mop.
        ArrayList<ClearModelSettingBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (i < 4) {
                ClearModelSettingBean bean = new ClearModelSettingBean();
                bean.setHint(context.getResources().getString(hints[i]));
                bean.setTitle(context.getResources().getString(titles[i]));
                bean.setPhotoId(photoIds[i]);
                bean.setModel(models[i]);
                list.add(bean);
            }
        }
        return list;
    }
}
