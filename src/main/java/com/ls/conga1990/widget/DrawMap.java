package com.ls.conga1990.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing steps of a map view: scale, then floor, walls, path and robot.
 */
public interface DrawMap {
    /**
     * Works out the pixels per map cell for a map of x by y cells.
     */
    void calculateProportionOfPoint(int x, int y);

    void drawFloor(Canvas canvas, Paint paint);

    void drawWall(Canvas canvas, Paint paint);

    void drawPath(Canvas canvas, Paint paint);

    void drawRobbotPosition(Canvas canvas, Paint paint);
}
