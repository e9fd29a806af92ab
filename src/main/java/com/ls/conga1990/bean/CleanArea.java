package com.ls.conga1990.bean;

public class CleanArea {

    private float area;

    public CleanArea(float area) {
        this.area = area;
    }

    public float getArea() {
        return area;
    }

    /**
     * The D500 area dp in square metres, reported as a number or a numeric string; 0 when missing.
     */
    public static float cleanArea(Object raw) {
        return raw == null ? 0 : Float.parseFloat(String.valueOf(raw));
    }
}
