package com.ls.conga1990.bean;

import java.util.Objects;

/**
 * One map cell. type: 0 robot, 1 wall, 2 floor, 3 dock. zoneType is the room id of a laser-map
 * sub-area cell. Equal cells (same x, y and type) are kept once in sets.
 */
public class CoordinateBean {

    private int x;
    private int y;
    private int type;
    private String zoneType;

    public CoordinateBean() {
    }

    public CoordinateBean(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoordinateBean)) return false;
        CoordinateBean that = (CoordinateBean) o;
        return x == that.x && y == that.y && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, type);
    }
}
