/*
 * Edits virtual walls and no-go zones on the robot's current map. MapLoader delivers the map to
 * onHistoryMapData, which shows it in a non-scaling MapView and rebuilds DrawLayer's line and
 * rectangle lists from the map's area items. The buttons pick what a drag adds or clear
 * everything. save turns both lists into area JSON, sends them with Cmd21003 for the map's id, and
 * on success may resume the paused clean, then closes. DrawLayer converts between touch pixels and
 * map cells using the same fitted scale for touches and drawing.
 */
package com.ls.conga1990.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.Cmd21003;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.widget.MapView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

/**
 * 禁区设置: virtual walls (lines) and no-go zones (rectangles) drawn on the map, sent with Cmd21003
 * on dp "127". Each item is {"type": "wall" or "zone", "vertexs": [[x, y], [x, y]]} in map cells;
 * the map's "area" holds the robot's present ones. Opened while paused, saving continues the
 * paused clean (cleanMode, dp "104").
 */
public class VirtualWallActivity extends BaseActivity implements IMapView, View.OnClickListener {

    private MachineLaserPresenter.MapLoader mapLoader;
    private MapView mMapView;
    private DrawLayer drawLayer;
    private LaserMapBean mapBean;
    private ITuyaDevice mDevice;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_virtual_wall;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        String devId = getIntent().getStringExtra("devId");
        // Used by save() both for the area command and for the resume publish.
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setRightText(R.string.laser_save, true);
        // Saving does nothing until a map has arrived, because save() returns while mapBean is
        // null.
        titleBar.setRightOnClickListener(v -> save());
        // a still map, so the layer's cells stay on the map's
        mMapView = findViewById(R.id.laserMap);
        mMapView.setCanScale(false);
        // With a null callback, nothing extra runs after an item is drawn.
        drawLayer = new DrawLayer(this, null);
        ((ViewGroup) findViewById(R.id.fl_map)).addView(drawLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.tv_add_wall).setOnClickListener(this);
        findViewById(R.id.tv_add_zone).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        // The loaded map is delivered to onHistoryMapData.
        mapLoader = new MachineLaserPresenter.MapLoader(this, devId, this, false);
    }

    @Override
    protected void onDestroy() {
        mapLoader.release();
        super.onDestroy();
    }

    @Override
    public void onHistoryMapData(LaserMapBean laserMapBean) {
        mapBean = laserMapBean;
        mMapView.setMapData(laserMapBean);
        // The map is given to the layer before its lists are rebuilt, because cell conversion
        // needs its width and height.
        drawLayer.setMap(laserMapBean.data);
        // Every map delivery replaces the drawn items, so unsaved edits are lost when a new map
        // arrives.
        drawLayer.lines.clear();
        drawLayer.rects.clear();
        if (laserMapBean.data.area != null) {
            for (Object item : laserMapBean.data.area) {
                // Only the first two vertices are read, and any type other than "zone" becomes a
                // line. For example, {"type":"zone","vertexs":[[10,20],[30,40]]} adds the
                // rectangle {10, 20, 30, 40}.
                JSONObject area = (JSONObject) JSON.toJSON(item);
                List<Integer> p1 = area.getJSONArray("vertexs").getJSONArray(0).toJavaList(Integer.class);
                List<Integer> p2 = area.getJSONArray("vertexs").getJSONArray(1).toJavaList(Integer.class);
                ("zone".equals(area.getString("type")) ? drawLayer.rects : drawLayer.lines).add(new int[]{p1.get(0), p1.get(1), p2.get(0), p2.get(1)});
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A chosen mode stays on until the other button is tapped. Nothing here returns the layer
        // to NONE.
        switch (v.getId()) {
            case R.id.tv_add_wall:
                drawLayer.setMode(DrawLayer.LINE);
                break;
            case R.id.tv_add_zone:
                drawLayer.setMode(DrawLayer.RECT);
                break;
            case R.id.tv_clear:
                drawLayer.lines.clear();
                drawLayer.rects.clear();
                // The lists were changed directly, so a redraw has to be asked for.
                drawLayer.invalidate();
                break;
        }
    }

    private void save() {
        if (mapBean == null) {
            return;
        }
        // Walls go first, then zones. With nothing drawn, an empty list is sent.
        ArrayList<Object> value = new ArrayList<>();
        for (int[] line : drawLayer.lines) {
            value.add(area("wall", line));
        }
        for (int[] rect : drawLayer.rects) {
            value.add(area("zone", rect));
        }
        MachineLaserPresenter.sendRaw(mDevice, new Cmd21003(mapBean.data.mapId, value), new CommandListener() {
            @Override
            public void onSuccess() {
                // The paused clean is resumed only when the screen was opened with workState
                // "pause", by publishing the cleanMode extra on dp "104" with no listener.
                if ("pause".equals(getIntent().getStringExtra("workState"))) {
                    MachineLaserPresenter.publish(mDevice, MachineLaserPresenter.dps("104", getIntent().getStringExtra("cleanMode")), null);
                }
                showToast(R.string.laser_save_success);
                // The screen closes only on success. On failure the drawn items stay, so the user
                // can save again.
                finish();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private static JSONObject area(String type, int[] points) {
        JSONObject area = new JSONObject();
        area.put("type", type);
        // For example, {5, 6, 7, 8} is stored as "vertexs": [[5, 6], [7, 8]].
        area.put("vertexs", Arrays.asList(Arrays.asList(points[0], points[1]), Arrays.asList(points[2], points[3])));
        return area;
    }

    /**
     * Transparent layer over an unzoomed MapView of the same size: while a mode is on, a drag adds
     * a line or a rectangle (a tap a point, as a line of no length), kept in map cells with y
     * counted from the bottom row as MapView draws them.
     */
    public static class DrawLayer extends View {
        /**
         * In NONE, touches are not consumed and nothing is added.
         */
        public static final int NONE = 0, LINE = 1, RECT = 2;
        /**
         * {x1, y1, x2, y2} each.
         */
        public final List<int[]> lines = new ArrayList<>();
        public final List<int[]> rects = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Runnable onDrawn;
        private LaserMapBean.DataBean map;
        private int mode = NONE;
        /**
         * While a gesture is under way this holds the view pixels {startX, startY, currentX,
         * currentY}; otherwise it is null.
         */
        private float[] drag;

        /**
         * onDrawn (may be null) runs after each item is added.
         */
        public DrawLayer(Context context, Runnable onDrawn) {
            super(context);
            this.onDrawn = onDrawn;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.RED);
        }

        public void setMap(LaserMapBean.DataBean map) {
            this.map = map;
            invalidate();
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        // the fitted map's cell size and top-left corner, as MapView centres it
        private float fit() {
            // Example: a 1000x800 view with a 200x100 map gives min(5, 8) = 5 px per cell, left()
            // = (1000 - 1000) / 2 = 0 and top() = (800 - 500) / 2 = 150.
            return Math.min(getWidth() / (float) map.width, getHeight() / (float) map.height);
        }

        private float left() {
            return (getWidth() - map.width * fit()) / 2;
        }

        private float top() {
            return (getHeight() - map.height * fit()) / 2;
        }

        private int cellX(float x) {
            return (int) ((x - left()) / fit());
        }

        private int cellY(float y) {
            // The y axis is flipped. With the example above, y = 150 gives 100 - 0 = 100, and y =
            // 650 gives 100 - 100 = 0. The cast truncates toward zero and the result is not
            // clamped, so y = 100 gives 110, above the map.
            return (int) (map.height - (y - top()) / fit());
        }

        private float viewX(int x) {
            return left() + x * fit();
        }

        private float viewY(int y) {
            // This is the inverse of cellY: cell y 100 maps back to 150 px in the example.
            return top() + (map.height - y) * fit();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The check also prevents dividing by a zero map size in fit(). Returning false leaves
            // the gesture unconsumed.
            if (mode == NONE || map == null || map.width == 0 || map.height == 0) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Both ends start at the touch point, so a tap without a move adds an item of zero
                // length.
                drag = new float[]{event.getX(), event.getY(), event.getX(), event.getY()};
            } else if (drag != null) {
                drag[2] = event.getX();
                drag[3] = event.getY();
                // Only on release are both ends turned into cells and stored, in the list for the
                // current mode.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    (mode == RECT ? rects : lines).add(new int[]{cellX(drag[0]), cellY(drag[1]), cellX(drag[2]), cellY(drag[3])});
                    drag = null;
                    if (onDrawn != null) {
                        onDrawn.run();
                    }
                }
            }
            // Every accepted event redraws, so the item being dragged follows the finger.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (map == null || map.width == 0 || map.height == 0) {
                return;
            }
            // Stored items are converted from cells to pixels, while the drag in progress below is
            // drawn in raw pixels.
            for (int[] l : lines) {
                canvas.drawLine(viewX(l[0]), viewY(l[1]), viewX(l[2]), viewY(l[3]), paint);
            }
            for (int[] r : rects) {
                drawBox(canvas, viewX(r[0]), viewY(r[1]), viewX(r[2]), viewY(r[3]));
            }
            if (drag != null && mode == RECT) {
                drawBox(canvas, drag[0], drag[1], drag[2], drag[3]);
            } else if (drag != null) {
                canvas.drawLine(drag[0], drag[1], drag[2], drag[3], paint);
            }
        }

        private void drawBox(Canvas canvas, float x1, float y1, float x2, float y2) {
            // The corners are sorted, so a drag in any direction draws a proper box, whatever
            // order the stored corners have.
            canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), paint);
        }
    }
}
