/*
 * Shows a bottom-anchored dialog with a four-column grid of map editing actions and opens the
 * matching screen when an enabled action is tapped. The host passes in the device id, the laser
 * map and the partition flag. These can arrive before or after the view exists, because initEvent
 * reapplies the stored values once the adapter is filled. Before opening the first three actions,
 * a tap reads the work state from data point "105". If a task is still running, it asks the user
 * to end it instead of navigating.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.LaserCustomPatternActivity;
import com.ls.conga1990.activity.LaserRoomEditActivity;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.activity.MyMapActivity;
import com.ls.conga1990.activity.VirtualWallActivity;
import com.ls.conga1990.adapter.MapEditAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.MapEditBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;

public class MapEditDialog extends DialogFragment {
    private RecyclerView rvMapEdit;
    private MapEditAdapter editAdapter;
    /**
     * Kept in fields so that values set before onCreateView are applied by initEvent once the
     * adapter exists.
     */
    private LaserMapBean mapBean;
    /**
     * Created by setDevId. It is the device that receives the data point "101" command after the
     * user agrees to stop the running task.
     */
    private ITuyaDevice mDevice;
    private boolean isPartition;
    private String devId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_map_edit, container, false);
        rvMapEdit = view.findViewById(R.id.rv_map_edit);
        initEvent();
        return view;
    }

    /**
     * Builds the grid from MapEditBean's list and then enables items from the stored map and
     * partition state. The order matters because setMapBean and setPartition index into the
     * adapter's data.
     */
    private void initEvent() {
        editAdapter = new MapEditAdapter(getContext());
        rvMapEdit.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMapEdit.setAdapter(editAdapter);
        MapEditBean bean = new MapEditBean();
        editAdapter.setNewData(bean.getMapEditList(getContext()));
        setMapBean(mapBean);
        setPartition(isPartition);
        editAdapter.setOnItemClickListener((adapter, holder, position) -> {
            MapEditBean data = editAdapter.getData().get(position);
            // Items switched off by setMapBean or setPartition ignore taps.
            if (!data.isClick()) return;
            //判断当前执行任务
            String workState = (String) DeviceManager.getInstance().getDB().getDps().get("105");
            // The virtual wall item passes isPause as true when the state is "pause", so a paused
            // task does not block it. Items 1 and 2 are blocked by any state that
            // isEndTheCurrentTask reports. Item 3 skips the check.
            if (position == 0) {
                if (isStopWork(workState, "pause".equals(workState))) {
                    return;
                }
            } else if (position == 1 || position == 2) {
                if (isStopWork(workState, false)) {
                    return;
                }
            }
            // Item 0 starts its own activity and leaves intent null, so only items 1 to 3 reach
            // the dismiss and devId extra below.
            Intent intent = null;
            switch (position) {
                case 0:
                    go2VirtualWallActivity();
                    break;
                case 1:
                    intent = new Intent(getContext(), LaserRoomEditActivity.class);
                    break;
                case 2:
                    intent = new Intent(getContext(), LaserCustomPatternActivity.class);
                    break;
                case 3:
                    intent = new Intent(getContext(), MyMapActivity.class);
                    break;
            }

            if (intent == null) return;
            dismiss();
            intent.putExtra("devId", devId);
            startActivity(intent);
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the BottomDialog style without a title, pinned to the bottom at full width. Tapping
        // outside closes it.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns true when the tap must be abandoned. That happens when isEndTheCurrentTask accepts
     * the state and isPause is false. In that case a hint dialog is shown and this dialog stays
     * open. Otherwise the dialog is dismissed and false is returned, so the caller goes on to
     * navigate.
     */
    private boolean isStopWork(String workState, boolean isPause) {
        boolean isWorking = MachineLaserActivity.isEndTheCurrentTask(workState) && !isPause;
        if (isWorking) {
            new HintDialog(getContext(), getString(R.string.laser_tips), new HintDialog.OnSelectListener() {

                @Override
                public void confirm(String type) {
                    // On confirm, the new map state is first sent with "apply". Only after that
                    // succeeds is data point "101" set to false on mDevice. Either failure shows
                    // its error as a toast.
                    MachineLaserPresenter.sendSaveNewMapState(getContext(), "apply", new CommandListener() {
                        @Override
                        public void onSuccess() {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("101", false);
                            // The cast requires the hosting context to be a BaseActivity.
                            CommandUtils.pushCommand((BaseActivity) getContext(), mDevice, map, new CommandListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFail(String err) {
                                    ToastUtils.show(err);
                                }
                            });
                        }

                        @Override
                        public void onFail(String err) {
                            ToastUtils.show(err);
                        }
                    });
                }

            }).show();
        } else {
            dismiss();
        }
        return isWorking;
    }

    /**
     * Passes the device id together with the current data points "105" (work state) and "104"
     * (clean mode) as string extras.
     */
    public void go2VirtualWallActivity() {
        Intent intent = new Intent(getContext(), VirtualWallActivity.class);
        intent.putExtra("devId", devId).putExtra("workState", (String) DeviceManager.getInstance().getDB().getDps().get("105"))
                .putExtra("cleanMode", (String) DeviceManager.getInstance().getDB().getDps().get("104"));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It makes the window background transparent, sets the slide
        // animation style and sizes the window to full width and content height.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomInAndOutStyle;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
    }

    /**
     * Must be called before any action is tapped, since both the devId extra and the device
     * command depend on it.
     */
    public void setDevId(String devId) {
        this.devId = devId;
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
    }

    public void setMapBean(LaserMapBean result) {
        mapBean = result;
        if (editAdapter == null) return;
        // The virtual wall item is enabled only when the map has data with a height greater than
        // 1. A null map or null data disables it.
        if (result != null && result.data != null &&  result.data.height > 1) {
            editAdapter.getData().get(0).setClick(true);
        } else {
            editAdapter.getData().get(0).setClick(false);
        }
        editAdapter.notifyDataSetChanged();
    }

    /**
     * The room edit and custom pattern items, at indexes 1 and 2, are enabled together and only
     * when partition is true.
     */
    public void setPartition(boolean partition) {
        isPartition = partition;
        if (editAdapter == null) return;
        editAdapter.getData().get(1).setClick(partition);
        editAdapter.getData().get(2).setClick(partition);
        editAdapter.notifyDataSetChanged();
    }
}
