package com.ls.conga1990.bean;

/**
 * Sum of a room's cell coordinates and their count, for placing its label at the centre.
 */
public class RoomTotalBean {

    private int count;
    private int totalX;
    private int totalY;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalX() {
        return totalX;
    }

    public void setTotalX(int totalX) {
        this.totalX = totalX;
    }

    public int getTotalY() {
        return totalY;
    }

    public void setTotalY(int totalY) {
        this.totalY = totalY;
    }
}
