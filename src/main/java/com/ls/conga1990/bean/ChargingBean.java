/*
 * Describes one charging accessory as a title and an image, and getList builds the whole list from
 * two parallel resource arrays. The arrays belong to each instance, and the fields of the calling
 * instance are not used in the result.
 */
package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

public class ChargingBean {
    private String title;
    private int photoId;


    /**
     * Matched to titles by index, so each array must have at least as many entries as titles.
     */
    public int[] photoIds = {R.drawable.img_base_charge, R.drawable.img_autodust_collector};
    public int[] titles = {R.string.charging_base, R.string.autodust_collector};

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

    public ArrayList<ChargingBean> getList(Context context) {
        ArrayList<ChargingBean> list = new ArrayList<>();
        {
            // The loop runs over titles.length and reads photoIds at the same index, so a shorter
            // photoIds array throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < titles.length; i++) {
                ChargingBean bean = new ChargingBean();
                bean.setTitle(context.getResources().getString(titles[i]));
                bean.setPhotoId(photoIds[i]);
                list.add(bean);
            }
        }
        return list;
    }
}
