/*
 * Menu item with an icon, a title and a clickable flag; getMapEditList turns the parallel resource
 * id arrays into four items and resolves their titles through the given Context.
 */
package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

public class MapEditBean {
    private int icon;
    private String title;
    private int[] titleIds;
    private int[] iconIds;
    private boolean isClick;
    {
        isClick = true;
        titleIds = new int[]{R.string.box_set,R.string.laser_area_edit, R.string.custom_pattern,R.string.laser_my_map};
        iconIds = new int[]{R.drawable.ic_zonesetting,R.drawable.ic_partitionedit, R.drawable.ic_model_customized,R.drawable.ic_mymap};
    }

    public boolean isClick() {
        return isClick;
    }

    public int getIcon() {
        return icon;
    }
    public void setIcon(int icon) {
        this.icon = icon;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public ArrayList<MapEditBean> getMapEditList(Context context){
        ArrayList<MapEditBean> list = new ArrayList<>();
        // The length comes from iconIds, so titleIds needs at least as many entries; the icon and
        // title at the same index form one item.
        for (int i =0;i<iconIds.length;i++){
            MapEditBean bean = new MapEditBean();
            bean.setIcon(iconIds[i]);
            bean.setTitle(context.getResources().getString(titleIds[i]));
            list.add(bean);
        }
        return list;
    }
}
