/*
 * Lists saved laser maps as cards and lets the user load, delete, replace or rename one through
 * dialogs that call MyMapPresenter. The owner picks the mode with setState, which rebinds every
 * row, and names the active map with setCurrentMapId; convertViewHolder uses both to choose each
 * card's labels. Taps store the row in currentPosition and open a dialog, and the dialogs read
 * state and currentPosition when confirmed, not when opened. setPresenter must be called before
 * any dialog is confirmed, because both dialogs call mPresenter directly.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.utils.AdaptScreenUtils;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.presenter.MyMapPresenter;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.DateUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.HintDialog;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.RegularTextView;

import java.util.HashMap;

public class MyMapListAdapter extends RvCommonAdapter<LaserMapBean, BaseViewHolder> {

    public static final int LOAD_MAP = 0;
    public static final int DELETE_MAP = 1;
    public static final int REPLACE_MAP = 2;
    private int state = LOAD_MAP; //状态 移除或者载入
    /**
     * Starts at 0, so until setCurrentMapId is called, a map whose mapID is 0 is treated as the
     * active one.
     */
    private int currentMapId;
    private int currentPosition;
    private HintDialog editMapNameDialog;
    private CommonDialog commonDialog;
    private MyMapPresenter mPresenter;
    /**
     * Becomes true when the active map is deleted; nothing in this adapter sets it back to false.
     */
    private boolean isResetMap = false;

    public MyMapListAdapter(Context context) {
        super(context, R.layout.adapter_my_map_list);
    }

    @Override
    public void convertViewHolder(final BaseViewHolder holder, final LaserMapBean item, final int position) {
        RegularTextView tvMapName = holder.getView(R.id.tv_map_name);
        ImageView ivEditMap = holder.getView(R.id.iv_edit_map);
        RegularTextView tvUpdateTime = holder.getView(R.id.tv_update_time);
        MapView mapView = holder.getView(R.id.map_view);
        FrameLayout flEditMap = holder.getView(R.id.fl_edit_map);
        FrameLayout flDeleteMyMap = holder.getView(R.id.fl_delete_my_map);
        RegularTextView tvEditMapTitle = holder.getView(R.id.tv_edit_map_title);
        RegularTextView tvCurrentMap = holder.getView(R.id.tv_current_map);
        // The name is the R.string.Map text followed by position+1, so the third row ends in 3;
        // the rename dialog also starts with this text.
        tvMapName.setText(mContext.getResources().getString(R.string.Map)+(position+1));

        // Each preview has a fixed height of 212 dp, converted to pixels for the screen, and
        // cannot be zoomed.
        mapView.setViewHeight(AdaptScreenUtils.dip2px(mContext, 212));
        mapView.setCanScale(false);
        mapView.setScaleForbidText(true);
        mapView.setRecycle(false);
        // Items whose data is null skip everything below, including the click listener, so a
        // reused row hides the card, time and labels it showed for another map.
        flEditMap.setVisibility(item.data != null ? View.VISIBLE : View.GONE);
        if (item.data != null) {
            //设置地图数据延迟，防止获取为空
            mapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapView.setMapData(item);
                }
            }, 100);
            tvUpdateTime.setText(DateUtils.timeStamp2Date(item.data.time,"yyyy-MM-dd HH:mm") +mContext.getResources().getString(R.string.laser_update));

            // The edit icon (rename) shows in REPLACE_MAP only, and the REPLACE_MAP case below
            // hides it again on the maps that are not the current one.
            if (state != REPLACE_MAP) {
                ivEditMap.setVisibility(View.GONE);
            } else {
                ivEditMap.setVisibility(View.VISIBLE);
            }

            //判断是否为当前地图
            if (isCurrentMap(item.data.mapID) && state != DELETE_MAP){
                tvCurrentMap.setVisibility(View.VISIBLE);
                flDeleteMyMap.setVisibility(View.GONE);
                tvEditMapTitle.setVisibility(View.GONE);
            }else {
                tvCurrentMap.setVisibility(View.GONE);
                flDeleteMyMap.setVisibility(View.GONE);
                // Other cards get the load caption, the delete button or the replace caption
                // according to the mode; an unknown state leaves the caption as it was last set.
                switch (state) {
                    case LOAD_MAP:
                        tvEditMapTitle.setVisibility(View.VISIBLE);
                        tvEditMapTitle.setText(mContext.getResources().getString(R.string.laser_load_map));
                        break;
                    case DELETE_MAP:
                        tvEditMapTitle.setVisibility(View.GONE);
                        flDeleteMyMap.setVisibility(View.VISIBLE);

                        break;
                    case REPLACE_MAP:
                        ivEditMap.setVisibility(View.GONE);
                        tvEditMapTitle.setVisibility(View.VISIBLE);
                        tvEditMapTitle.setText(mContext.getResources().getString(R.string.laser_replace_map));
                        break;
                    default:
                        break;
                }
            }


            flEditMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the active map does nothing except in delete mode, which matches the
                    // card showing no action caption; other taps record the row and open the
                    // confirm dialog.
                    if (isCurrentMap(item.data.mapID) && state != DELETE_MAP)
                        return;

                    setCurrentPosition(position);
                    editMap(item);
                }
            });

            ivEditMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rename dialog's confirm reads currentPosition, so it must be set before
                    // the dialog opens.
                    setCurrentPosition(position);
                    editMapName(tvMapName.getText().toString());
                }
            });


        } else {
            tvUpdateTime.setText("");
            ivEditMap.setVisibility(View.GONE);
            tvCurrentMap.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the rename dialog once and reuses it; later calls only replace its text, so the name
     * passed at creation matters only for the first opening.
     */
    private void editMapName(String name) {
        if (editMapNameDialog == null) {
            editMapNameDialog = new HintDialog(mContext, name, new HintDialog.OnSelectListener() {
                @Override
                public void confirm(String name) {
                    // Renames the map at currentPosition as it stands at confirm time, sending its
                    // mapID and the typed name to the presenter.
                    mPresenter.editMapName(getItem(currentPosition).data.mapID, name);
                }
            });
        }

        editMapNameDialog.setEditText(name);
        if (!editMapNameDialog.isShowing()) {
            editMapNameDialog.show();
        }
    }

    private void editMap(final LaserMapBean item) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
        }

        String title = "";
        switch (state) {
            case LOAD_MAP:
                title = mContext.getResources().getString(R.string.laser_load_map_hint);
                break;
            case DELETE_MAP:
                title = mContext.getResources().getString(R.string.laser_deleted_map_hint);
                break;
            case REPLACE_MAP:
                title = mContext.getResources().getString(R.string.laser_replace_map_hint);
                break;
            default:
                break;
        }

        commonDialog.setTitleText(title)
                .setCancelText(mContext.getResources().getString(R.string.cancel))
                .setConfirmText(mContext.getResources().getString(R.string.ok))
                .setOnDialogClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // state is read when OK is pressed, but item is fixed when the dialog
                        // opens, so a mode change in between runs the new mode's action on the
                        // tapped map.
                        switch (state) {
                            case LOAD_MAP: //载入地图
                                mPresenter.switchMap(item.data.bucketId);
                                break;
                            case DELETE_MAP: //删除地图
                                // Deleting the active map also sets isResetMap and pushes data
                                // point "129" = true to the presenter's device before the delete
                                // request. mContext must be a BaseActivity here, or the cast
                                // throws ClassCastException.
                                if (currentMapId == item.data.mapID) {
                                    isResetMap = true;
                                    HashMap<String, Object> dpMap = new HashMap<>();
                                    dpMap.put("129", true);
                                    CommandUtils.pushCommand((BaseActivity) mContext, mPresenter.getDevice(), dpMap);
                                }

                                // setLocalMapId is given the mapID first, and deleteMap is then
                                // called on its return value with fileId passed through
                                // Integer.valueOf.
                                mPresenter.setLocalMapId(item.data.mapID).deleteMap(Integer.valueOf(item.data.fileId));
                                break;
                            case REPLACE_MAP: //替换地图
                                mPresenter.replaceMap(item.data.mapID, item.data.fileId);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showDialog();
    }

    public void setState(int state) {
        this.state = state;
        // Rebinds every row so captions, delete buttons and the rename icon match the new mode at
        // once.
        notifyDataSetChanged();
    }

    private boolean isCurrentMap(int currentMapId) {
        return this.currentMapId == currentMapId;
    }

    public void setCurrentMapId(int currentMapId) {
        // Does not rebind; rows show the new active map only after the next bind, such as one
        // triggered by setState.
        this.currentMapId = currentMapId;
    }

    public void setPresenter(MyMapPresenter presenter) {
        this.mPresenter = presenter;
    }

    public boolean isResetMap() {
        return isResetMap;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }
    public int getCurrentPosition() {
        return this.currentPosition;
    }
}
