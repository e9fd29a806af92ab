/*
 * Image view that draws a grid map of walls, room zones and floor cells as scaled squares, and
 * highlights selected rooms. Callers pass cell lists and a scale through setMapData, room ids
 * through setRoomData or setCleanDetailRoomData, and selected ids through setPoint. Each of these
 * submits drawRunnable to ThreadPool, which creates a blank bitmap and posts it to mHandler to be
 * set as the image. The cells themselves are painted in onDraw, straight onto the view's canvas
 * over that bitmap, from the lists held in the fields.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.ls.conga1990.R;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.RoomBean;
import com.ls.conga1990.bean.RoomTotalBean;
import com.ls.conga1990.utils.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LaserMapView extends AppCompatImageView implements DrawMap {
    private Context mContext;
    private Paint wallPaint, exploreAreaPaint, knownAreaPaint, clickAreaPaint;
    private int viewWidth, viewHeight;

    private Bitmap drawBitmap;

    /**
     * height is the map extent in cells that y is flipped against, and multiple is the pixel size
     * of one cell. Both come from setMapData.
     */
    private int height;
    private float multiple;
    private List<CoordinateBean> wallList = new ArrayList<>();
    private List<CoordinateBean> floorList = new ArrayList<>();
    private List<CoordinateBean> subAreaList = new ArrayList<>();
    private List<CoordinateBean> noList = new ArrayList<>();
    private List<Integer> allList = new ArrayList<>();
    private List<Integer> selectList = new ArrayList<>();
    private String wallColor = "#FFF0F0F0";
    private String floorColor = "#FF808080";
    /**
     * Zone fill colours. colorsClicked holds the highlight colour for the zone at the same index.
     */
    private String[] colors = {"#FFB4DCF4", "#FFC8F0B4", "#FFFAC8BA", "#FF9696E6", "#FFD2C8FF", "#FFF6C39A", "#FFC8C8C8", "#FFFFD9BB", "#FF75C4FF"};
    private String[] colorsClicked = {"#FF78C8F4", "#FFB4DC96", "#FFF0A5BA", "#FF8C7DEB", "#FFBEAAFA", "#FFE6AA96", "#FFB4AAB4", "#FFFFBEA0", "#FF64AAFA"};
    private List<String> valueList = new ArrayList<>();
    /**
     * Maps a room id, as a string, to its display name. Entries are added or overwritten by id but
     * never removed.
     */
    private HashMap<String, String> roomIdMap = new HashMap<>();
    /**
     * Left and right pixel bounds of the cells highlighted in the last draw. They stay unchanged
     * when nothing is highlighted.
     */
    float startX, endX;

    private List<RoomBean.DataBean.AutoAreaValueBean> autoAreaValue;
    /**
     * Built without a Looper, so it runs on the looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    synchronized (wallColor) {
                        setImageBitmap(drawBitmap);//显示
                        invalidate();
                    }
                    break;
            }
        }
    };

    public LaserMapView(Context context) {
        super(context, null);
        init(context);
    }

    public LaserMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public LaserMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        wallPaint = new Paint();
        wallPaint.setColor(Color.parseColor(wallColor));
        wallPaint.setStrokeWidth(1);
        wallPaint.setStrokeJoin(Paint.Join.BEVEL);
        wallPaint.setAntiAlias(true);//无锯齿
        wallPaint.setDither(true);//防止抖动

        exploreAreaPaint = new Paint();
        exploreAreaPaint.setColor(Color.parseColor(floorColor));
        exploreAreaPaint.setStrokeWidth(1);
        exploreAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        exploreAreaPaint.setAntiAlias(true);//无锯齿
        exploreAreaPaint.setDither(true);//防止抖动

        knownAreaPaint = new Paint();
        knownAreaPaint.setStrokeWidth(1);
        knownAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        knownAreaPaint.setAntiAlias(true);//无锯齿
        knownAreaPaint.setDither(true);//防止抖动

        clickAreaPaint = new Paint();
        clickAreaPaint.setTextSize(35);
        clickAreaPaint.setStrokeWidth(1);
        clickAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        clickAreaPaint.setAntiAlias(true);//无锯齿
        clickAreaPaint.setDither(true);//防止抖动
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the sizes from the incoming specs. drawRunnable needs them to be non-zero when
        // multiple is set, because Bitmap.createBitmap rejects a zero width or height.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        Log.i("viewHeight1", "viewHeight:" + viewHeight + "--widthSpecSize:" + viewWidth);
    }

    public float getMultiple() {
        return multiple;
    }

    /**
     * The lists are kept by reference, not copied, and are read again on every later draw.
     */
    public void setMapData(int height, float multiple, List<CoordinateBean> floorList, List<CoordinateBean> wallList, List<CoordinateBean> subAreaList, List<Integer> allList, List<CoordinateBean> noList) {
        this.floorList = floorList;
        this.wallList = wallList;
        this.subAreaList = subAreaList;
        this.allList = allList;
        this.noList = noList;

        this.multiple = multiple;
        this.height = height;

        ThreadPool.getInstance().run(drawRunnable);
    }

    public void setRoomData(RoomBean data) {
        // Without zone cells no room id could be highlighted, so names given before setMapData are
        // dropped and must be sent again.
        if (subAreaList.size() == 0) {
            return;
        }
        autoAreaValue = data.getData().getAutoAreaValue();
        for (int i = 0; i < autoAreaValue.size(); i++) {
            String id = autoAreaValue.get(i).getId() + "";
            // An empty name falls back to the room's tag.
            if (!TextUtils.isEmpty(autoAreaValue.get(i).getName())) {
                roomIdMap.put(id, autoAreaValue.get(i).getName());
            } else {
                roomIdMap.put(id, autoAreaValue.get(i).getTag());
            }
        }

        ThreadPool.getInstance().run(drawRunnable);
    }
    public void setCleanDetailRoomData(List<LaserMapBean.AutoAreaValue> roomList) {
        if (subAreaList.size() == 0) {
            return;
        }
        for (int i = 0; i < roomList.size(); i++) {
            String id = roomList.get(i).id + "";
            if (!TextUtils.isEmpty(roomList.get(i).name)) {
                roomIdMap.put(id, roomList.get(i).name);
            } else {
                // An unnamed room gets the laser_room string followed by its id; for example, id 3
                // gives that string plus "3".
                roomIdMap.put(id,  getResources().getString(R.string.laser_room) + id);
            }
        }

        ThreadPool.getInstance().run(drawRunnable);
    }

    Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Locks on the class, so all instances share one lock.
            synchronized (LaserMapView.class) {
                // With a zero scale, as before the first setMapData, a fixed 1080 by 1920 bitmap
                // is used instead of the measured size.
                if (multiple == 0) {
                    drawBitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
                } else {
                    drawBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                }
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * A null list clears the selection, leaving the list a caller passed before untouched.
     * Otherwise the caller's list is kept as is.
     */
    public void setPoint(List<Integer> points) {
        if (points != null) {
            selectList = points;
        } else {
            selectList = new ArrayList<>();
        }
        ThreadPool.getInstance().run(drawRunnable);
    }

    @Override
    public void drawWall(Canvas canvas, Paint paint) {
        // Both drawWall and drawFloor draw the whole map and ignore the paint passed in.
        drawWallOnly(canvas, paint);
    }

    @Override
    public void calculateProportionOfPoint(int x, int y) {

    }

    @Override
    public void drawRobbotPosition(Canvas canvas, Paint paint) {

    }

    @Override
    public void drawFloor(Canvas canvas, Paint paint) {
        drawWallOnly(canvas, paint);
    }

    @Override
    public void drawPath(Canvas canvas, Paint paint) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw has drawn the bitmap, so the cells appear on top of it.
        drawWallOnly(canvas, null);
    }

    /**
     * Draw order matters: walls first, then zone cells, then floor cells over any zone cell at the
     * same spot, then highlighted zones over everything. valueList is rebuilt on each draw, so a
     * zone's colour depends on where its first cell appears in subAreaList.
     */
    private void drawWallOnly(Canvas canvas, Paint paint) {
        valueList.clear();
        for (CoordinateBean position : wallList) {
            float x = position.getX();
            float y = position.getY();
            onDrawRect(canvas, wallPaint, x, y);
        }
        HashMap<String, RoomTotalBean> hashMap = new HashMap<>();
        for (CoordinateBean position : subAreaList) {
            if (!valueList.contains(position.getZoneType())) {
                valueList.add(position.getZoneType());
                RoomTotalBean totalBean = new RoomTotalBean();
                hashMap.put(position.getZoneType(), totalBean);
            }
            int index = valueList.indexOf(position.getZoneType());
            // The index is taken modulo colors.length - 1, which is 8. Zones at index 0 to 7 get
            // colours 0 to 7, and the ninth zone, at index 8, wraps back to colour 0.
            String value = colors[index % (colors.length - 1)];
            knownAreaPaint.setColor(Color.parseColor(value));
            RoomTotalBean totalBean = hashMap.get(position.getZoneType());
            int x = position.getX();
            int y = position.getY();
            // The cell count and the x and y sums of each zone go into a map that exists only for
            // this call.
            if (totalBean != null) {
                int count = totalBean.getCount();
                int totalX = totalBean.getTotalX() + x;
                int totalY = totalBean.getTotalY() + y;
                totalBean.setTotalX(totalX);
                totalBean.setTotalY(totalY);
                totalBean.setCount(count + 1);
            }

            onDrawRect(canvas, knownAreaPaint, position.getX(), position.getY());
        }
        for (CoordinateBean position : floorList) {
            onDrawRect(canvas, exploreAreaPaint, position.getX(), position.getY());
        }
        // Collects the left and right edges of every highlighted cell to find the horizontal span
        // of the selection.
        List<Float> startXList = new ArrayList<>();
        List<Float> endXList = new ArrayList<>();
        for (String key : roomIdMap.keySet()) {
            // Room ids must parse as integers, because Integer.parseInt throws otherwise. The
            // selected colour uses the zone's own index, so it pairs with its unselected colour;
            // a named room with no cells in this map has no index and nothing to highlight.
            if (selectList != null && selectList.contains(Integer.parseInt(key)) && valueList.contains(key)) {
                //可多选
                int index = valueList.indexOf(key);
                String value = colorsClicked[index % (colorsClicked.length - 1)];
                for (CoordinateBean position : subAreaList) {
                    if (position.getZoneType().equals(key)) {//保证序号一致
                        clickAreaPaint.setColor(Color.parseColor(value));
                        float[] rect = onDrawRect(canvas, clickAreaPaint, position.getX(), position.getY());
                        startXList.add(rect[0]);
                        endXList.add(rect[2]);
                    }
                }
            }
        }
        if (startXList.size() > 0 && endXList.size() > 0) {
            startX = Collections.min(startXList);
            endX = Collections.max(endXList);
        }
    }

    /**
     * Returns the rounded pixel rectangle as left, top, right, bottom; the selection code reads
     * its left and right edges.
     */
    private float[] onDrawRect(Canvas canvas, Paint paint, float x, float y) {
        float[] xyArray = getXYArray(x, y);
        RectF rect = new RectF(xyArray[0], xyArray[1], xyArray[2], xyArray[3]);
        canvas.drawRect(rect, paint);
        return xyArray;
    }

    // maps a map cell to screen pixels, flipping the y axis
    private float[] getXYArray(float x, float y) {
        // With height 100 and multiple 2, cell (10, 30) spans x 20 to 22 and y 140 to 142. Each
        // cell is a square with sides of multiple pixels.
        float x1 = x * multiple;
        float y1 = (height - y) * multiple;
        float x2 = x * multiple + multiple;
        float y2 = (height - y) * multiple + multiple;
        Log.e("xyArray", "x1 " + x1 + "y1 " + y1 + "x2 " + x2 + "y2 " + y2);
        return new float[]{Math.round(x1), Math.round(y1), Math.round(x2), Math.round(y2)};
    }

}
