/*
 * Turns a decoded laser map into a bitmap with one pixel per cell and draws it through a
 * scale-and-translate matrix, with room names, the cleaning path, the robot and the dock on top.
 * setMapData parses the hex cells, rebuilds room names, drops stale selections and renders the
 * bitmap; onDraw refits and centres the map whenever needFit was set by new data or a size change.
 * Touches go to a pinch detector and, while no pinch runs, to a gesture detector that drags the
 * map or toggles a room on tap. scale, transX and transY are shared by drawing, world-to-screen
 * conversion and hit testing.
 */
package com.ls.conga1990.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ls.conga1990.R;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.PathBean;
import com.ls.conga1990.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Laser map. The decoded map (CommonUtils.decodeMap) holds one byte per cell, row by row from the
 * bottom row up: 0x00 unknown, 0xFF wall, 0xFE floor outside any room, 0x01-0xFD floor of the
 * room with that id. Path points and the dock position ([x, y]) are in the map's world units:
 * cell = (value - x_min or y_min) / resolution. Rooms are coloured and named (autoAreaValue); a tap
 * on a room selects or deselects it; pinch and drag zoom and move the map while scaling is allowed.
 */
public class MapView extends View {
    private static final int WALL = 0xFF;
    private static final int FLOOR = 0xFE;
    /**
     * Rooms without selection take colour id mod 6, so room 7 gets the second entry.
     */
    private static final int[] ROOM_COLORS = {0xFFB4DCF4, 0xFFC8F0B4, 0xFFFAC8BA, 0xFFD2C8FF, 0xFFF6C39A, 0xFFFFD9BB};

    private final Paint bitmapPaint = new Paint();
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private LaserMapBean.DataBean map;
    /**
     * Decoded map bytes in the bottom-row-first order of the data; these are read again on every
     * tap and every room-name pass.
     */
    private byte[] cells;
    private Bitmap mapBitmap;
    private final SparseArray<String> roomNames = new SparseArray<>();
    private final List<Integer> selectList = new ArrayList<>();
    /**
     * Each entry is one [x, y] point in world units.
     */
    private List<List<Integer>> path = new ArrayList<>();

    /**
     * Pixels per cell when the whole map fits the view, the current pixels per cell, and where
     * cell (0, top row) lands on screen.
     */
    private float fitScale, scale, transX, transY;
    /**
     * Set by new map data and by size changes; the next onDraw consumes it to recompute fitScale
     * and recentre.
     */
    private boolean needFit = true;
    private boolean canScale = true;
    private boolean scaleForbidText;
    private boolean recycle = true;
    /**
     * When above zero, onMeasure forces this exact height.
     */
    private int viewHeight;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cells stay sharp squares when scaled up.
        bitmapPaint.setFilterBitmap(false);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(dp(1.5f));
        pathPaint.setColor(ContextCompat.getColor(context, R.color.color_001b20));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_001b20));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so scale stays between half and six times fitScale: with
                // fitScale 2 and scale 11, a factor of 1.2 is cut to 12/11 and scale becomes 12.
                float factor = Math.max(fitScale / 2 / scale, Math.min(fitScale * 6 / scale, detector.getScaleFactor()));
                // Moves the origin so the map point under the pinch focus stays under it after
                // scaling.
                transX = detector.getFocusX() - (detector.getFocusX() - transX) * factor;
                transY = detector.getFocusY() - (detector.getFocusY() - transY) * factor;
                scale *= factor;
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are previous minus current position, so subtracting them makes the
                // map follow the finger.
                transX -= distanceX;
                transY -= distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectRoomAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMapData(LaserMapBean bean) {
        // A null result leaves the previous map, cells and selection as they were.
        String hex = CommonUtils.decodeMap(bean);
        if (hex == null) {
            return;
        }
        map = bean.data;
        cells = new byte[hex.length() / 2];
        for (int i = 0; i < cells.length; i++) {
            // Two hex digits make one byte, so "FE" becomes 0xFE; an odd trailing digit is ignored
            // by the halved length.
            cells[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        roomNames.clear();
        if (map.autoAreaValue != null) {
            for (LaserMapBean.AutoAreaValue room : map.autoAreaValue) {
                // Rooms without a name are labelled with the laser_room string followed by their
                // id.
                roomNames.put(room.id, TextUtils.isEmpty(room.name) ? getResources().getString(R.string.laser_room) + room.id : room.name);
            }
        }
        // rooms that the new map no longer holds are no longer selected
        for (int i = selectList.size() - 1; i >= 0; i--) {
            if (roomNames.indexOfKey(selectList.get(i)) < 0) {
                selectList.remove(i);
            }
        }
        // The new map may differ in size, so the next draw refits it.
        needFit = true;
        renderBitmap();
    }

    public void setPath(PathBean pathBean) {
        // Replaces the whole path; a null list simply draws no path or robot.
        path = pathBean.data.posArray;
        invalidate();
    }

    /**
     * With scaling off the map is a still picture: touches pass to the parent.
     */
    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    /**
     * Room names keep their size while the map is zoomed.
     */
    public void setScaleForbidText(boolean scaleForbidText) {
        this.scaleForbidText = scaleForbidText;
        invalidate();
    }

    /**
     * Frees the map bitmap when the view leaves the window; rows of a list keep it.
     */
    public void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }

    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    /**
     * Zooms to scale times the fitting size, centred.
     */
    public void resetScaleS(int scale, boolean animate) {
        // Before a map or a layout exists, the request is not kept: the next draw fits the whole
        // map at fitScale instead.
        if (map == null || getWidth() == 0) {
            needFit = true;
            return;
        }
        // The argument is a multiple of the fitting size: with fitScale 3, scale 2 gives 6 px per
        // cell.
        float target = fitScale * scale;
        if (!animate) {
            zoomCentred(target);
            return;
        }
        // Animates from the current scale; every frame recentres, so any drag offset is lost.
        ValueAnimator animator = ValueAnimator.ofFloat(this.scale, target);
        animator.addUpdateListener(a -> zoomCentred((float) a.getAnimatedValue()));
        animator.start();
    }

    public List<Integer> getSelectList() {
        // Returns the list itself, so callers see later taps and stale-room removals.
        return selectList;
    }

    private void zoomCentred(float newScale) {
        scale = newScale;
        // Centres the scaled bitmap: a 400-cell-wide map at scale 2 in a 1000 px view gives transX
        // = 100.
        transX = (getWidth() - map.width * scale) / 2;
        transY = (getHeight() - map.height * scale) / 2;
        invalidate();
    }

    /**
     * One bitmap pixel per cell, top row first; selected rooms in the theme colour.
     */
    private void renderBitmap() {
        // cells is assigned together with map in setMapData, so it is set whenever map is.
        if (map == null) {
            return;
        }
        int selected = ContextCompat.getColor(getContext(), R.color.color_theme);
        int[] pixels = new int[map.width * map.height];
        // Stops at the shorter array; pixels without a cell stay 0, which is transparent.
        for (int i = 0; i < pixels.length && i < cells.length; i++) {
            int value = cells[i] & 0xFF;
            // Flips rows: with width 200 and height 100, cell 450 is data row 2 from the bottom,
            // so it goes to bitmap row 97, column 50.
            int row = map.height - 1 - i / map.width;
            int color;
            if (value == 0) {
                color = Color.TRANSPARENT;
            } else if (value == WALL) {
                color = 0xFF5A6670;
            } else if (value == FLOOR) {
                color = 0xFFD6DCE0;
            } else {
                // Only room ids (0x01 to 0xFD) reach this branch.
                color = selectList.contains(value) ? selected : ROOM_COLORS[value % ROOM_COLORS.length];
            }
            pixels[row * map.width + i % map.width] = color;
        }
        mapBitmap = Bitmap.createBitmap(pixels, map.width, map.height, Bitmap.Config.ARGB_8888);
        invalidate();
    }

    private void selectRoomAt(float x, float y) {
        if (map == null) {
            return;
        }
        // Inverts the draw matrix: with transX 10 and scale 4, a tap at x = 30 hits column 5;
        // floor keeps taps just left of the map negative.
        int cx = (int) Math.floor((x - transX) / scale);
        int row = (int) Math.floor((y - transY) / scale);
        if (cx < 0 || cx >= map.width || row < 0 || row >= map.height) {
            return;
        }
        // Turns the top-down row back into the bottom-up data order.
        int value = cells[(map.height - 1 - row) * map.width + cx] & 0xFF;
        if (value == 0 || value == WALL || value == FLOOR) {
            return;
        }
        // Integer.valueOf makes this remove the room id itself rather than the element at that
        // index; an id not yet present is added, so a tap toggles.
        if (!selectList.remove(Integer.valueOf(value))) {
            selectList.add(value);
        }
        // The whole bitmap is rebuilt so the toggled room changes colour.
        renderBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needFit = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field makes onDraw render a new bitmap if the view is attached and drawn
        // again.
        if (recycle && mapBitmap != null) {
            mapBitmap.recycle();
            mapBitmap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScale) {
            // With scaling off, the view handles touches as a plain View.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // During a pinch, drags and taps are skipped so two fingers neither move the map twice nor
        // select a room.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map == null || map.width == 0 || map.height == 0 || getWidth() == 0) {
            return;
        }
        if (mapBitmap == null) {
            // Rebuilds the bitmap after it was freed on detach.
            renderBitmap();
        }
        if (needFit) {
            needFit = false;
            // Example: a 400 x 300 map in a 1080 x 900 view gives min(2.7, 3) = 2.7 px per cell.
            fitScale = Math.min(getWidth() / (float) map.width, getHeight() / (float) map.height);
            zoomCentred(fitScale);
        }
        // Scale first, then translate, so bitmap pixel (c, r) lands at (transX + c*scale, transY +
        // r*scale), the same mapping hit testing inverts.
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        canvas.drawBitmap(mapBitmap, matrix, bitmapPaint);
        drawRoomNames(canvas);
        drawPathAndRobot(canvas);
        // The dock needs both an x and a y value.
        if (map.chargeHandlePos != null && map.chargeHandlePos.size() >= 2) {
            pointPaint.setColor(0xFF2E7D32);
            canvas.drawCircle(screenX(map.chargeHandlePos.get(0)), screenY(map.chargeHandlePos.get(1)), dp(5), pointPaint);
        }
    }

    private float screenX(int worldX) {
        // A resolution of 0 is treated as 1 so the division stays finite.
        double resolution = map.resolution == 0 ? 1 : map.resolution;
        // Example: x_min 100 and resolution 5 put world x 150 in cell 10, drawn at transX +
        // 10*scale.
        return transX + (float) ((worldX - map.x_min) / resolution) * scale;
    }

    private float screenY(int worldY) {
        double resolution = map.resolution == 0 ? 1 : map.resolution;
        // Counts from the top, since the bitmap's top row is the map's highest: with height 300,
        // world y at cell 20 lands 280 cells below transY.
        return transY + (map.height - (float) ((worldY - map.y_min) / resolution)) * scale;
    }

    /**
     * Each name sits at the centre of its room's cells.
     */
    private void drawRoomNames(Canvas canvas) {
        int size = roomNames.size();
        if (size == 0) {
            return;
        }
        // Sums cell centres per room in bitmap coordinates; sumRow uses height - dataRow - 0.5,
        // the centre of that cell's bitmap row.
        float[] sumX = new float[size], sumRow = new float[size];
        int[] count = new int[size];
        for (int i = 0; i < cells.length; i++) {
            int index = roomNames.indexOfKey(cells[i] & 0xFF);
            if (index >= 0) {
                sumX[index] += i % map.width + 0.5f;
                sumRow[index] += map.height - i / map.width - 0.5f;
                count[index]++;
            }
        }
        // 12 sp grows with zoom relative to the fitted size, so at twice the fit the text is 24
        // sp, unless scaleForbidText keeps it at 12 sp.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())
                * (scaleForbidText ? 1 : scale / fitScale));
        for (int i = 0; i < size; i++) {
            // A named room with no cells in this map gets no label.
            if (count[i] > 0) {
                canvas.drawText(roomNames.valueAt(i), transX + sumX[i] / count[i] * scale,
                        transY + sumRow[i] / count[i] * scale, textPaint);
            }
        }
    }

    /**
     * The cleaned path as a line; the robot stands at its last point.
     */
    private void drawPathAndRobot(Canvas canvas) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < path.size(); i++) {
            // Each point is converted with the same world-to-screen mapping as the dock.
            float x = screenX(path.get(i).get(0));
            float y = screenY(path.get(i).get(1));
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        canvas.drawPath(line, pathPaint);
        // The robot marker sits at the last point, drawn after the line so it covers the line's
        // end.
        List<Integer> robot = path.get(path.size() - 1);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_theme));
        canvas.drawCircle(screenX(robot.get(0)), screenY(robot.get(1)), dp(6), pointPaint);
    }
}
