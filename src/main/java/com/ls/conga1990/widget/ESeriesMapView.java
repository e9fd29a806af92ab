/*
 * Keeps a growing set of wall and floor cells and draws them as squares, fitting the bounding box
 * of every kept cell to the view and centring it. Each addPointMap call merges new cells into the
 * kept sets, replaces the robot and dock points and asks for a redraw, while clearMap empties
 * everything. onDraw works out one cell size and one offset, which the cell squares and both
 * markers share.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ls.conga1990.R;
import com.ls.conga1990.bean.CoordinateBean;

import java.util.HashSet;

/**
 * E-series point map: wall and floor cells on a 256 x 256 grid (y already counted downwards),
 * gathered over all addPointMap calls until clearMap, with the robot and the dock on top. The
 * cells seen so far are scaled to fit the view and centred.
 */
public class ESeriesMapView extends View {
    private final HashSet<CoordinateBean> walls = new HashSet<>();
    private final HashSet<CoordinateBean> floors = new HashSet<>();
    private CoordinateBean robot;
    private CoordinateBean dock;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ESeriesMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cells pile up across calls, but robot and dock are overwritten, so passing null removes that
     * marker on the next draw.
     */
    public void addPointMap(HashSet<CoordinateBean> wallSet, HashSet<CoordinateBean> floorSet, CoordinateBean robot, CoordinateBean dock) {
        walls.addAll(wallSet);
        floors.addAll(floorSet);
        this.robot = robot;
        this.dock = dock;
        invalidate();
    }

    public void clearMap() {
        walls.clear();
        floors.clear();
        robot = null;
        dock = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no cells there is no box to scale to, so the robot and dock are not drawn either.
        if (walls.isEmpty() && floors.isEmpty()) {
            return;
        }
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        HashSet<CoordinateBean> all = new HashSet<>(walls);
        all.addAll(floors);
        for (CoordinateBean point : all) {
            minX = Math.min(minX, point.getX());
            maxX = Math.max(maxX, point.getX());
            minY = Math.min(minY, point.getY());
            maxY = Math.max(maxY, point.getY());
        }
        // Cells stay square, so the smaller of the two fits wins: for x 10..29 and y 5..14 in a
        // 400 x 300 view, min(400/20, 300/10) = 20 px.
        float cell = Math.min(getWidth() / (float) (maxX - minX + 1), getHeight() / (float) (maxY - minY + 1));
        // Centres the box and shifts it by its smallest cell: here left = (400 - 400)/2 - 10*20 =
        // -200 and top = (300 - 200)/2 - 5*20 = -50, so cell (10, 5) is drawn at (0, 50).
        float left = (getWidth() - (maxX - minX + 1) * cell) / 2 - minX * cell;
        float top = (getHeight() - (maxY - minY + 1) * cell) / 2 - minY * cell;

        drawCells(canvas, floors, 0xFFB4DCF4, left, top, cell);
        // Walls are drawn after floors, so a cell in both sets shows as wall.
        drawCells(canvas, walls, 0xFF5A6670, left, top, cell);
        // The marker radius is at least one cell, and at least a sixtieth of the view width when
        // cells are small.
        float radius = Math.max(cell, getWidth() / 60f);
        if (dock != null) {
            paint.setColor(0xFF2E7D32);
            canvas.drawCircle(left + (dock.getX() + 0.5f) * cell, top + (dock.getY() + 0.5f) * cell, radius, paint);
        }
        // The robot is drawn last, over the dock when both share a cell.
        if (robot != null) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_theme));
            canvas.drawCircle(left + (robot.getX() + 0.5f) * cell, top + (robot.getY() + 0.5f) * cell, radius, paint);
        }
    }

    private void drawCells(Canvas canvas, HashSet<CoordinateBean> points, int color, float left, float top, float cell) {
        paint.setColor(color);
        for (CoordinateBean point : points) {
            canvas.drawRect(left + point.getX() * cell, top + point.getY() * cell,
                    left + (point.getX() + 1) * cell, top + (point.getY() + 1) * cell, paint);
        }
    }
}
