/*
 * Shows one cleaning record. The intent extras fill the summary panel, then a network request
 * fetches the record's map points, which parseHistoryData decodes into wall and floor sets and
 * hands to the map view. A bottom sheet holds the details, and its state decides whether the
 * collapse button or the divider line is visible. The title bar's right button asks for
 * confirmation, deletes the record, tells subscribers over EventBus to refresh and closes the
 * screen. initData writes to the bound views and fills devId, uuid and mapId before either request
 * reads them.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.bean.MapHistoryBean;
import com.ls.conga1990.bean.RecordRefreshBean;
import com.ls.conga1990.utils.DateUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.ESeriesMapView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapRecordActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.clean_map_view)
    ESeriesMapView mCleanMapView;
    @BindView(R.id.img_control_callback)
    ImageView imgControlCallback;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_clean_detail_buttom)
    LinearLayout layoutCleanDetailButtom;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_areaAndTime)
    TextView tvAreaAndTime;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_suction)
    TextView tvSuction;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_suction)
    ImageView ivSuction;
    @BindView(R.id.iv_water)
    ImageView ivWater;

    private String devId;
    private String uuid;
    /**
     * Sent as subRecordId in the map request; it is -1 when the intent has no "mapId" extra.
     */
    private int mapId;
    private String mode,water,suction;
    private int cleanArea, cleanTime;
    /**
     * Both sets are cleared and refilled on each parse. Only type 1 points land in wallHashSet,
     * while floorHashSet also receives the robot position and the dock.
     */
    private HashSet<CoordinateBean> wallHashSet = new HashSet<>();
    private HashSet<CoordinateBean> floorHashSet = new HashSet<>();

    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

        bottomSheetBehavior = BottomSheetBehavior.from(layoutCleanDetailButtom);
        // The callback keeps the collapse button and the divider in step with every later state
        // change of the sheet.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the fully expanded state shows the collapse button. Every other state hides
                // it and shows the divider instead.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    imgControlCallback.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.INVISIBLE);
                } else {
                    imgControlCallback.setVisibility(View.GONE);
                    viewLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        initData();
    }

    private void initData() {
        devId = getIntent().getStringExtra("devId");

        uuid = getIntent().getStringExtra("uuid");
        mapId = getIntent().getIntExtra("mapId", -1);
        cleanArea = getIntent().getIntExtra("area", 0);
        cleanTime = getIntent().getIntExtra("time", 0);
        mode = getIntent().getStringExtra("mode");
        suction = getIntent().getStringExtra("suction");
        water = getIntent().getStringExtra("water");
        tvMode.setText(mode);
        tvSuction.setText(suction);
        tvWater.setText(water);

        ParseUtils.setModeImage(mode,ivMode,this);
        ParseUtils.setSuctionImage(suction,ivSuction,this);
        ParseUtils.setWaterImage(water,ivWater,this);

        // The extra is in milliseconds and integer division cuts it to whole seconds, so 90500
        // becomes 90. A missing extra gives 0.
        long sec = (getIntent().getLongExtra("date", 0)) / 1000;
        String dateStr = DateUtils.timeStamp2Date(sec, "yyyy-MM-dd");
        String timeStr = DateUtils.timeStamp2Date(sec, "HH:mm");
        // The weekday is worked out from the formatted date string, not from the raw timestamp.
        String weekStr = DateUtils.getWeek(this, dateStr);
        tvDate.setText(dateStr);
        tvHours.setText(timeStr);
        tvWeek.setText(weekStr);
        String cleanAreaStr = getString(R.string.area) + "  " + cleanArea + " \u33a1       " + getString(R.string.time) + "  " + cleanTime + " min";
        tvAreaAndTime.setText(cleanAreaStr);

        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog dialog = new CommonDialog(MapRecordActivity.this);
                dialog.setTitleText(getString(R.string.delete_activity))
                        .setHintText(getString(R.string.delete_all_tips))
                        .setConfirmText(getString(R.string.ok))
                        .setOnDialogClickListener(() -> {
                            deleteRecord(uuid);
                        }).showDialog();
            }
        });

        // This runs last, so devId and mapId are already read from the intent.
        getLastMapPoint();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks the Tuya cloud API for the record's map detail, up to 1000 entries from an empty start
     * cursor. On failure only a log line is written, so the map stays empty.
     */
    private void getLastMapPoint() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("devId", devId);
        hashMap.put("subRecordId", mapId);
        hashMap.put("start", "");
        hashMap.put("size", 1000);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.media.detail", "2.0"
                , hashMap, new IRequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is turned back into JSON text and bound to MapHistoryBean
                        // with fastjson.
                        MapHistoryBean map = JSON.parseObject(result.toString(), MapHistoryBean.class);
                        parseHistoryData(map);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        Log.i("Kai6", errorMessage);
                    }
                });
    }

    private void parseHistoryData(MapHistoryBean map) {
        // Clearing first keeps a repeated parse from mixing in points of an earlier response.
        wallHashSet.clear();
        floorHashSet.clear();

        // If no type 0 or type 3 point appears, these default-constructed beans go to the map view
        // as they are.
        CoordinateBean cleanHistoryDock = new CoordinateBean();
        CoordinateBean cleanHistoryPos = new CoordinateBean();

        List<String> list = map.getDataList();
        // With no data list, nothing is drawn and the map view is not called.
        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            String data = list.get(i);
            int len = data.length();
            // A string whose length is not a multiple of 6 is skipped whole, because a partial
            // point would make substring run past the end.
            if ((len % 6) != 0)
                continue;

            // each point is 6 hex chars: x, y (flipped), type
            for (int t = 0; t < len; t = t + 6) {
                String xx = data.substring(t, t + 2);
                int x = Integer.parseInt(xx, 16);
                String yy = data.substring(t + 2, t + 4);
                // Each pair is 0..255, so the flipped y is also 0..255. For example "0A1401" gives
                // x 10, y 255 - 20 = 235 and type 1. A pair that is not hex throws
                // NumberFormatException.
                int y = 255 - Integer.parseInt(yy, 16);
                int y2 = Math.abs(y);

                String tt = data.substring(t + 4, t + 6);
                int type = Integer.parseInt(tt, 16);

                CoordinateBean coordinateBean = new CoordinateBean(x, y2, type);

                // Type 1 goes to walls and type 2 to floor. Type 0 records the position and type 3
                // the dock; both are also added as floor cells, type 0 stored as type 2 and type 3
                // keeping its type. Any other type is dropped.
                if (type == 1) {
                    wallHashSet.add(coordinateBean);
                } else if (type == 2) {
                    floorHashSet.add(coordinateBean);
                } else if (type == 0) {
                    cleanHistoryPos.setX(x);
                    cleanHistoryPos.setY(y2);
                    floorHashSet.add(new CoordinateBean(x, y2, 2));
                } else if (type == 3) {
                    cleanHistoryDock.setX(x);
                    cleanHistoryDock.setY(y2);
                    coordinateBean = new CoordinateBean(x, y2, 3);
                    floorHashSet.add(coordinateBean);
                }
            }
        }

        // mCleanMapView is set to null when the bindings are cleared, so a response arriving after
        // that is not drawn.
        if (mCleanMapView != null && wallHashSet != null && floorHashSet != null) {
            mCleanMapView.addPointMap(wallHashSet, floorHashSet, cleanHistoryPos, cleanHistoryDock);
        }
    }

    private void deleteRecord(String uuid) {
        // The waiting dialog is dismissed in both callbacks below.
        showWaitingDialog(R.string.deleting, true);
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", devId);
        postData.put("uuid", uuid);


        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete",
                "1.0",
                postData, new IRequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        MapRecordActivity.this.dismissWaitingDialog();
                        // Subscribers to RecordRefreshBean get the event before this screen
                        // closes, so they can reload without the deleted entry.
                        EventBus.getDefault().post(new RecordRefreshBean());
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        MapRecordActivity.this.dismissWaitingDialog();
                        // The error code and message are joined with no separator.
                        showOneToast(errorCode + errorMessage);
                    }
                });
    }

    /**
     * Collapses the sheet only when it is fully expanded. The visibility changes here match what
     * the sheet callback sets for the collapsed state.
     */
    @OnClick(R.id.img_control_callback)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_control_callback) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                imgControlCallback.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_clean_detail_map;
    }


    /**
     * Returning false never consumes the event, so the view keeps its own touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
