/*
 * Draws a cell-grid map into an off-screen bitmap on a background HandlerThread and shows a
 * finished copy of it in onDraw. Each public setter stores its data and calls sendQueue, which
 * starts the worker if needed and posts a redraw request. The worker clears the buffer and paints
 * every cell pixel by pixel: walls, then sub-area cells coloured by zone, then floor, then
 * highlighted cells of selected named rooms. It then copies the buffer to mDrawBitmap and requests
 * invalidation. roomIdMap is shared between the UI-thread setters and the worker, under its own
 * lock.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.RoomBean;
import com.ls.conga1990.bean.RoomTotalBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TLaserMapView extends View {

    public TLaserMapView(Context context) {
        super(context, null);
        init(context);
        LogUtil.e("LaserMapViewThread","线程初始化1");
    }

    public TLaserMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
        LogUtil.e("LaserMapViewThread","线程初始化2");
    }

    public TLaserMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        LogUtil.e("LaserMapViewThread","线程初始化3");
    }

    /**
     * The worker's handleMessage never reads msg.what, so any queued message triggers one full
     * redraw; this value only tags the requests.
     */
    private static final int BUFFER_DRAW = 0;
    private HandlerThread mHandlerThread;
    private Handler mWorkerHandler;

    private int viewHeight;
    private int viewWidth;

    private Context mContext;
    /**
     * Written on the worker thread by drawMapRect as the leftmost and rightmost pixel edges of
     * highlighted cells; both keep their previous values when a pass highlights nothing.
     */
    public float startX;
    public float endX;
    private Paint wallPaint;
    private Paint exploreAreaPaint;
    private Paint knownAreaPaint;
    private Paint clickAreaPaint;
    private Paint clearCanvasPaint;
    private List<CoordinateBean> wallList = new ArrayList<>(); // 低洼
    private List<CoordinateBean> floorList = new ArrayList<>(); // 地板
    private List<CoordinateBean> subAreaList = new ArrayList<>(); // 分区区域
    private List<CoordinateBean> noList = new ArrayList<>(); // 禁区
    private List<RoomBean.DataBean.AutoAreaValueBean> autoAreaValue;//房间属性
    private List<Integer> allList = new ArrayList<>(); // 所有区域id
    private List<Integer> selectList = new ArrayList<>(); // 选中的房间id

    private int height; // 地图像素总高度

    /**
     * Pixels per map cell; getXYArray and getXYArrayInt scale cell coordinates by it.
     */
    private float multiple; // 倍率
    /**
     * Scratch arrays reused by every coordinate conversion, so an array returned from one call is
     * overwritten by the next call.
     */
    private float[] xyArray = new float[4];
    private int[] xyArrayInt = new int[4];

    private String wallColor = "#FFF0F0F0";
    private String floorColor = "#FF808080";
    //地图颜色
    private String[] colors = {"#FFB4DCF4", "#FFC8F0B4", "#FFFAC8BA", "#FF9696E6", "#FFD2C8FF", "#FFF6C39A",
            "#FFC8C8C8", "#FFFFD9BB" ,"#FF75C4FF"};
    //地图点击区域颜色
    private String[] colorsClicked={"#FF78C8F4","#FFB4DC96", "#FFF0A5BA", "#FF8C7DEB", "#FFBEAAFA","#FFE6AA96", "#FFB4AAB4", "#FFFFBEA0","#FF64AAFA"};

    /**
     * Zone ids in the order they first appear in subAreaList during a pass; a zone's index here
     * picks its colour.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * Maps a room id, written as a decimal string, to the name shown for it; guarded by
     * synchronizing on the map itself.
     */
    private HashMap<String, String> roomIdMap = new HashMap<>();
    private HashMap<String, Object> hashMap = new HashMap<>();//房间数据
    private RectF mapRect=new RectF();

    /**
     * mBufferBitmap and mBufferCanvas are written only by the worker, while onDraw reads only
     * mDrawBitmap.
     */
    private Bitmap mBufferBitmap;// 绘制的图像
    private Canvas mBufferCanvas;
    private Bitmap mDrawBitmap;//显示的图像

    private void init(Context context) {
        mContext = context;
        wallPaint = new Paint();
        wallPaint.setColor(Color.parseColor(wallColor));
        wallPaint.setStrokeWidth(1);
        wallPaint.setStrokeJoin(Paint.Join.BEVEL);
        wallPaint.setAntiAlias(true);
        wallPaint.setDither(true);

        exploreAreaPaint = new Paint();
        exploreAreaPaint.setColor(Color.parseColor(floorColor));
        exploreAreaPaint.setStrokeWidth(1);
        exploreAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        exploreAreaPaint.setAntiAlias(true);
        exploreAreaPaint.setDither(true);

        knownAreaPaint = new Paint();
        knownAreaPaint.setStrokeWidth(1);
        knownAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        knownAreaPaint.setAntiAlias(true);
        knownAreaPaint.setDither(true);

        clickAreaPaint = new Paint();
        clickAreaPaint.setTextSize(35);
        clickAreaPaint.setStrokeWidth(1);
        clickAreaPaint.setStrokeJoin(Paint.Join.BEVEL);
        clickAreaPaint.setAntiAlias(true);
        clickAreaPaint.setDither(true);

        clearCanvasPaint = new Paint();
        // CLEAR mode makes drawPaint reset every buffer pixel to fully transparent.
        clearCanvasPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Set by drawMap from device state read during the previous request; when true, the next
     * request is delayed.
     */
    private boolean isSendQueue=false;
    private boolean isRecycle=true;
    public void setRecycle(boolean isRecycle){
        this.isRecycle=isRecycle;
    }

    /**
     * Creates the worker only once; stopThread sets mHandlerThread back to null, so the next
     * setter call starts a fresh thread and handler.
     */
    private void startThread(){
        if(mHandlerThread==null){
            mHandlerThread =new HandlerThread("LaserMapViewThread");
            mHandlerThread.start();
            mWorkerHandler =new Handler(mHandlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    LogUtil.e("LaserMapViewThread","线程开始");
                    setMapBitmap();
                    drawMapRect(mBufferCanvas);
                    if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                        // The copy is immutable, so the worker can clear and repaint mBufferBitmap
                        // while the UI thread draws the copy.
                        mDrawBitmap = mBufferBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    }
                    LogUtil.e("LaserMapViewThread","线程结束-----");
                    postInvalidate();
                }
            };
        }
    }

    /**
     * Ends the worker, drops pending requests and recycles both bitmaps; any exception along the
     * way is only printed.
     */
    public void stopThread() {
        try {
            if (mHandlerThread != null) {
                mHandlerThread.quitSafely();
                mHandlerThread =null;
            }
            if(mWorkerHandler!=null){
                mWorkerHandler.removeCallbacksAndMessages(null);
                mWorkerHandler=null;
            }
            if (mBufferBitmap != null) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
                mBufferCanvas=null;
            }
            if (mDrawBitmap != null) {
                mDrawBitmap.recycle();
                mDrawBitmap = null;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until startThread has created the handler.
     */
    private void drawMap() {
        LogUtil.e("LaserMapViewThread","线程初始化："+mWorkerHandler);
        if (mWorkerHandler!=null) {
            if(isSendQueue){
                mWorkerHandler.sendEmptyMessageDelayed(BUFFER_DRAW,QUEUE_WAITING_TIME);//延迟执行
            }else {
                mWorkerHandler.sendEmptyMessage(BUFFER_DRAW);
            }
            // The device state read here decides the delay of the next request, not this one: the
            // first request always goes out at once, and later ones wait QUEUE_WAITING_TIME (1000
            // ms) while this check returns true.
            if (MachineLaserActivity.isEndTheCurrentTask((String) DeviceManager.getInstance().getDB().getDps().get("105"))) {
                isSendQueue = true;//执行中 异步和画点和画房间
            }else {
                isSendQueue =false;//不执行
            }
        }
    }

    private static final int QUEUE_WAITING_TIME = 1000;//队列延迟时间
    private void setMapBitmap() {
        if (mBufferBitmap == null || (mBufferBitmap.getWidth() != bitmapWidth&& mBufferBitmap.getHeight() != bitmapHeight)) {
            // The buffer is one pixel smaller than bitmapWidth by bitmapHeight in each dimension,
            // e.g. 1079 by 1919 with the defaults.
            mBufferBitmap = Bitmap.createBitmap(bitmapWidth-1, bitmapHeight-1, Bitmap.Config.ARGB_8888);
            LogUtil.e("TLaserMapView","TMapView"+viewWidth+":"+viewHeight);
            mBufferCanvas = new Canvas(mBufferBitmap);
        }
        // Clearing on every pass stops cells of the previous map from showing through.
        mBufferCanvas.drawPaint(clearCanvasPaint);
    }

    /**
     * Defaults until setMapBitmapSize is called; they size only buffers created after that call.
     */
    private int bitmapWidth=1080;
    private int bitmapHeight=1920;

    /**
     * 设置地图bitmap宽高
     * @param width
     * @param height
     */
    public void setMapBitmapSize(float width, float height) {
        // The casts truncate toward zero, e.g. 1080.7 becomes 1080.
        bitmapWidth=(int)width;
        bitmapHeight=(int)height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try{
            // Draws unscaled at the top-left. It skips drawing when nothing has been rendered yet
            // or after stopThread recycled the bitmap.
            if(mDrawBitmap!=null&&!mDrawBitmap.isRecycled()){
                canvas.drawBitmap(mDrawBitmap, 0, 0, null);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        LogUtil.e("TLaserMapView","destroyDrawingCache");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.e("TLaserMapView","onDetachedFromWindow");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec) ;
        LogUtil.e("TLaserMapView","onMeasure"+viewWidth+":"+viewHeight);
    }

    public float getMultiple() {
        return multiple;
    }

    /**
     * 接收透传解析后的地图所有数据
     *
     * @param height
     * @param multiple
     * @param floorList
     * @param wallList
     * @param subAreaList
     * @param allList
     * @param noList
     */
    public void setMapData(int height, float multiple, List<CoordinateBean> floorList, List<CoordinateBean> wallList, List<CoordinateBean> subAreaList, List<Integer> allList, List<CoordinateBean> noList) {
        // The lists are kept by reference and read later on the worker thread, so a caller that
        // changes them afterwards changes the next drawn map.
        this.floorList = floorList;
        this.wallList = wallList;
        this.subAreaList = subAreaList;
        this.allList = allList;
        this.noList = noList;
        this.multiple = multiple;
        this.height = height;
        sendQueue();
    }

    /**
     * 设置房间名称  根据房间ID
     */
    public void setRoomData(RoomBean bean) {
        // Names are ignored and no redraw is queued until setMapData has supplied a non-empty
        // subAreaList.
        if(subAreaList.size()==0){
            return;
        }
        autoAreaValue = bean.getData().getAutoAreaValue();
        // The worker thread reads roomIdMap in drawMapRect, so both sides hold its lock.
        synchronized (roomIdMap) {
            for (int i = 0; i < autoAreaValue.size(); i++) {
                // The id becomes a decimal string so it can match the string zone types compared
                // in drawMapRect.
                String id = autoAreaValue.get(i).getId() + "";
                // A non-empty name wins, otherwise the tag is stored; existing ids are overwritten
                // and entries are never removed.
                if(!TextUtils.isEmpty(autoAreaValue.get(i).getName())){
                    roomIdMap.put(id, autoAreaValue.get(i).getName());
                }else {
                    roomIdMap.put(id, autoAreaValue.get(i).getTag());
                }
            }
        }
        sendQueue();
    }

    /**
     * 清扫详情房间名称  根据房间ID
     *
     * @param list
     */
    public void setCleanDetailRoomData(List<LaserMapBean.AutoAreaValue> list) {
        if(subAreaList.size()==0){
            return;
        }
        synchronized (roomIdMap) {
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).id + "";
                if(!TextUtils.isEmpty(list.get(i).name)){
                    roomIdMap.put(id, list.get(i).name);
                }else {
                    // A room without a name is shown as the generic room string followed by its
                    // id, e.g. id 3 gets that text plus "3".
                    roomIdMap.put(id, getResources().getString(R.string.laser_room)+id);
                }
            }
        }
        sendQueue();
    }

    /**
     * 设置选中的房间id
     *
     * @param list
     */
    public void setPoint(List<Integer> list) {
        // Null starts a new empty list, leaving the list object a caller passed earlier untouched.
        // A non-null list replaces it by reference.
        if (null != list) {
            selectList = list;
        }else {
           selectList = new ArrayList<>();
        }
        sendQueue();
    }

    /**
     * Always ensures a worker exists before queueing, so setters may be called in any order.
     */
    private void sendQueue(){
        startThread();
        drawMap();
    }

    /**
     * 绘制地图数据
     *
     * @param canvas
     */
    private void drawMapRect(Canvas canvas) {
        // Both collections are rebuilt from scratch on each pass, so zone colour indices follow
        // the current subAreaList.
        valueList.clear();
        hashMap.clear();
        // The order matters: a later list overwrites pixels of an earlier one where cells overlap,
        // and highlighted rooms are painted last, over everything.
        for (CoordinateBean bean : wallList) {
            onDrawRect(bean.getX(), bean.getY(),wallColor);
        }
        for (CoordinateBean bean : subAreaList) {
            // Indices follow first appearance, e.g. zones "5", "2", "5" give "5" index 0 and "2"
            // index 1, so they get colors[0] and colors[1].
            if (!valueList.contains(bean.getZoneType())) {
                valueList.add(bean.getZoneType());
                RoomTotalBean roomTotalBean = new RoomTotalBean();
                hashMap.put(bean.getZoneType(), roomTotalBean);
            }
            int i = valueList.indexOf(bean.getZoneType());
            String color = colors[i % (colors.length - 1)];
            RoomTotalBean roomTotalBean = (RoomTotalBean) hashMap.get(bean.getZoneType());
            int px = bean.getX();
            int py = bean.getY();
            // Accumulates, per zone, the cell count and the sums of cell x and y in that zone's
            // RoomTotalBean.
            if (null != roomTotalBean) {
                int count = roomTotalBean.getCount();
                int totalX = roomTotalBean.getTotalX() + px;
                int totalY = roomTotalBean.getTotalY() + py;
                roomTotalBean.setTotalX(totalX);
                roomTotalBean.setTotalY(totalY);
                count = count + 1;
                roomTotalBean.setCount(count);
            }
            onDrawRect(bean.getX(), bean.getY(), color);
        }
        for (CoordinateBean bean : floorList) {
            onDrawRect(bean.getX(), bean.getY(), floorColor);
        }

        // Collect the left and right pixel edges of every highlighted cell.
        List<Integer> minList = new ArrayList<>();
        List<Integer> maxList = new ArrayList<>();
        // Only ids that have a name in roomIdMap, appear in selectList and have cells in this map
        // are highlighted. The UI thread's setters add names under the same lock.
        synchronized (roomIdMap) {
            for (String key : roomIdMap.keySet()) {
                // Integer.parseInt cannot fail on these keys, because both setters build them from
                // integer ids.
                if(null!=selectList&&selectList.contains(Integer.parseInt(key))&&valueList.contains(key)){
                    int i = valueList.indexOf(key);
                    String color = colorsClicked[i % (colorsClicked.length - 1)];
                    for (CoordinateBean bean : subAreaList) {
                        if (bean.getZoneType().equals(key)) {
                            // rect is the shared scratch array, so its edges are copied into the
                            // lists before the next onDrawRect call overwrites them.
                            int[] rect = onDrawRect(bean.getX(), bean.getY(), color);
                            minList.add(rect[0]);
                            maxList.add(rect[2]);
                        }
                    }
                }
            }
        }
        // E.g. highlighted cells with left edges 40 and 20 and right edges 44 and 24 give startX
        // 20 and endX 44.
        if(minList.size()>0&&maxList.size()>0){
            startX = Collections.min(minList);
            endX = Collections.max(maxList);
        }
    }

    /**
     * 地图Rect绘制
     *
     * @param canvas
     * @param paint
     * @param x
     * @param y
     */
    private float[] onDrawRect(Canvas canvas,Paint paint, float x, float y) {
        float[] xyArray = getXYArray(x, y);
        mapRect.set(xyArray[0], xyArray[1], xyArray[2], xyArray[3]);
        canvas.drawRect(mapRect, paint);
        return xyArray;
    }

    /**
     * Fills the half-open pixel range [left, right) by [top, bottom) with setPixel, so a multiple
     * of 2 paints 2 by 2 pixels per cell. Pixels outside the buffer throw
     * IllegalArgumentException, which is caught per pixel so the rest of the cell is still drawn.
     * The returned array is the shared xyArrayInt.
     */
    private int[] onDrawRect( float x, float y,String color) {
        xyArrayInt = getXYArrayInt(x, y);
        for (int i = xyArrayInt[0]; i < xyArrayInt[2]; i++) {
            for (int j = xyArrayInt[1]; j < xyArrayInt[3]; j++) {
                try {
                    if(mBufferBitmap!=null&&!mBufferBitmap.isRecycled()){
                        mBufferBitmap.setPixel(i, j, Color.parseColor(color));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return xyArrayInt;
    }

    /**
     * 设置坐标点
     *
     * @param currX
     * @param currY
     * @return
     */
    private float[] getXYArray(float currX, float currY) {
        // The y axis is flipped so that map row height lands at the top, e.g. multiple 2, height
        // 100 and cell (10, 30) give left 20, top 140, right 22, bottom 142.
        float multiple = this.multiple;
        int height = this.height;
        xyArray[0] = multiple * currX;
        xyArray[1] = multiple * (height - currY);
        xyArray[2] = multiple * currX + multiple;
        xyArray[3] = multiple * (height - currY) + multiple;
        return xyArray;
    }

    /**
     * Same mapping rounded to whole pixels, e.g. multiple 1.5, height 10 and cell (3, 4) give left
     * 5, top 9, right 6, bottom 11, a 1 by 2 pixel cell.
     */
    private int[] getXYArrayInt(float currX, float currY) {
        float multiple = this.multiple;
        int height = this.height;
        xyArrayInt[0] = Math.round(multiple * currX);
        xyArrayInt[1] = Math.round(multiple * (height - currY));
        xyArrayInt[2] = Math.round(multiple * currX + multiple);
        xyArrayInt[3] = Math.round(multiple * (height - currY) + multiple);
        return xyArrayInt;
    }

}
