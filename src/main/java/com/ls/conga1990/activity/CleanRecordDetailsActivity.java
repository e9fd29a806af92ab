/*
 * Shows one cleaning record passed in as a serialized LaserMapBean. onCreate reads the bean and
 * makes the MapView non-zoomable, then initData posts the fill to mHandler on the main thread.
 * Half a second later the record's time, area and scaled area go into the text views, and its map
 * and travelled path are drawn. The bean must be read before the fill is posted, since the posted
 * task reads the field when it runs.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.PathBean;
import com.ls.conga1990.widget.MapView;

import java.text.DecimalFormat;

public class CleanRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;
    @BindView(R.id.tv_ft)
    TextView mTvFt;
    @BindView(R.id.laserMap)
    MapView mLaserMap;
    Handler mHandler = new Handler();
    private LaserMapBean laserMapBean;
    /**
     * The pattern gives exactly one decimal and no required integer digit, so 0.54 shows as .5.
     */
    private DecimalFormat decimalFormat=new DecimalFormat(".0");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_clean_record_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The launch intent must carry extras. A missing extras bundle throws here, while a
        // missing key leaves the bean null, and the delayed fill then changes nothing.
        laserMapBean = (LaserMapBean) getIntent().getExtras().getSerializable("laserMapBean");
        mLaserMap.setCanScale(false);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (laserMapBean != null) {
                    // The displayed time is cleanTime divided by 60, rounded.
                    mTvCleanTime.setText(Math.round(laserMapBean.data.cleanTime / 60) + "");
                    mTvCleanArea.setText(laserMapBean.data.sweep + "");
                    // The area is scaled by 10.76 and given one decimal, so a sweep of 20 shows as
                    // 215.2.
                    mTvFt.setText(decimalFormat.format(laserMapBean.data.sweep*10.76));
                    mLaserMap.setMapData(laserMapBean);
                    PathBean pathBean = new PathBean();
                    // Without a position array, the map still gets a fresh PathBean carrying its
                    // default data.
                    if (laserMapBean.data.posArray != null) {
                        pathBean.data.posArray = laserMapBean.data.posArray;
                    }
                    mLaserMap.setPath(pathBean);
                }
            }
        }, 500);
    }

}
