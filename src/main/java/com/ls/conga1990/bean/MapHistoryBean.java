package com.ls.conga1990.bean;

import java.util.List;

/**
 * A page of map points from tuya.m.device.media.latest/detail (parsed by fastjson). Each entry of
 * dataList is hex text, 6 characters (x, y, type) per point.
 */
public class MapHistoryBean {

    private List<String> dataList;
    private boolean hasNext;
    /** Cursor for the next page. */
    private String startRow;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getStartRow() {
        return startRow;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }
}
