/*
 * Lists saved maps, each row drawing its map data in a MapView under a numbered title. Tapping a
 * row opens a confirm dialog whose confirm button asks the presenter to switch to that map's
 * bucket. The dialog is created once per adapter and reused, and setPresenter must have been
 * called before any confirm tap.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.presenter.MyMapPresenter;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.RegularTextView;

public class SwitchMapAdapter extends RvCommonAdapter<LaserMapBean, BaseViewHolder> {

    /**
     * Created on the first tap and reused for later taps; each tap sets new texts and a new
     * listener on it.
     */
    private CommonDialog commonDialog;
    private MyMapPresenter mPresenter;
    public SwitchMapAdapter(Context context) {
        super(context, R.layout.adapter_switch_map);
    }

    @Override
    public void convertViewHolder(BaseViewHolder helper, final LaserMapBean item, int position) {
        RegularTextView mTvMapName = helper.getView(R.id.tv_map_name);
        MapView mMapView = helper.getView(R.id.map_view);
        FrameLayout fl_switch_map = helper.getView(R.id.fl_switch_map);
        // Titles count from 1, so position 0 shows the Map string followed by 1.
        mTvMapName.setText(mContext.getResources().getString(R.string.Map) + (position + 1));
        mMapView.setMapData(item);

        // item is final, so the listener keeps the row's own map; binding the row again replaces
        // the old listener.
        fl_switch_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceMap(item);
            }
        });

    }

    private void replaceMap(final LaserMapBean item){
        if (commonDialog==null){
            commonDialog=new CommonDialog(mContext);
        }
        commonDialog.setTitleText(mContext.getResources().getString(R.string.laser_load_map_hint)).setCancelText(mContext.getResources().getString(R.string.cancel))
                .setConfirmText(mContext.getResources().getString(R.string.laser_switch)).setOnDialogClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                // Switches using the bucketId of the tapped map; cancel does nothing.
                mPresenter.switchMap(item.data.bucketId);
            }

            @Override
            public void onCancel() {

            }
        }).showDialog();
    }

    public void setPresenter(MyMapPresenter presenter) {
        this.mPresenter = presenter;
    }
}
