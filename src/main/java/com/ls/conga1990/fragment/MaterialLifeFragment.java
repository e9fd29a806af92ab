/*
 * Shows how much life is left on four consumables (side brush, main brush, filter and mop) as a
 * percentage and an hours-remaining estimate, and opens a detail screen for one of them when its
 * row is tapped. The device model comes from getBuild() and is passed unchanged to the detail
 * fragment, together with a numeric type code. Starting values are read from the shared
 * DeviceManager data-point map in initViewData. Later updates arrive as ConsumableBean events on
 * the main thread. Both routes go through setLife, so the codes 1, 2, 3 and 5 must mean the same
 * thing in setLife, onClick and the detail screen.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ConsumableBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialLifeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mStatusView)
    View mStatusView;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_side_brush_list)
    ImageView ivSideBrushList;
    @BindView(R.id.tv_brush_life)
    TextView tvBrushLife;
    @BindView(R.id.tv_brush_name)
    TextView tvBrushName;
    @BindView(R.id.tv_brush_day)
    TextView tvBrushDay;
    @BindView(R.id.relativelayout_brush)
    RelativeLayout relativelayoutBrush;
    @BindView(R.id.layout_brush)
    RelativeLayout layoutBrush;
    @BindView(R.id.iv_img_mop)
    ImageView ivImgMop;
    @BindView(R.id.tv_mop_life)
    TextView tvMopLife;
    @BindView(R.id.tv_mop_name)
    TextView tvMopName;
    @BindView(R.id.tv_mop_day)
    TextView tvMopDay;
    @BindView(R.id.layout_mop)
    RelativeLayout layoutMop;
    @BindView(R.id.iv_filter_list)
    ImageView ivFilterList;
    @BindView(R.id.tv_filter_life)
    TextView tvFilterLife;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.tv_filter_day)
    TextView tvFilterDay;
    @BindView(R.id.layout_filter)
    RelativeLayout layoutFilter;
    @BindView(R.id.iv_main_brush_list)
    ImageView ivMainBrushList;
    @BindView(R.id.tv_main_brush_life)
    TextView tvMainBrushLife;
    @BindView(R.id.tv_main_brush_name)
    TextView tvMainBrushName;
    @BindView(R.id.tvf_main_brush_day)
    TextView tvfMainBrushDay;
    @BindView(R.id.layout_main_brush)
    RelativeLayout layoutMainBrush;


    /**
     * Device model read from the build in initContentView and reused as the model of every detail
     * fragment this screen opens.
     */
    DeviceBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_life;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // The cast assumes the caller set a DeviceBean as the build model. Its device id then
        // creates the SDK device handle kept in iTuyaDevice, a field inherited from BaseFragment.
        deviceBean = (DeviceBean) getBuild().getModel();
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // Back only closes this fragment and leaves the hosting activity open.
        titlebar.setLeftOnClickListener(v -> NavigationManager.finishFragment(getBaseFragment()));

        // All four rows share this fragment as their listener, and onClick turns the row's view id
        // into a type code.
        layoutMainBrush.setOnClickListener(this);
        layoutMop.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        layoutBrush.setOnClickListener(this);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Each value is looked up by the dp id that Constant.commandMap holds for the named
        // command. The int cast unboxes it, so a missing command or a missing dp value throws
        // NullPointerException instead of showing a default.
        setLife(1, (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("BRUSH_LIFE").getDp()));
        setLife(2, (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("ROLL_BRUSH_LIFE").getDp()));
        setLife(3, (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("HEPA_LIFE").getDp()));
        setLife(5, (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("MOP_LIFE").getDp()));
    }


    /**
     * Runs on the main thread, so setLife can write to the views directly. Event types outside 1,
     * 2, 3 and 5 are ignored by setLife.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsumable(ConsumableBean bean) {
        setLife(bean.getType(), bean.getLife());
    }

    // type: 1 side brush, 2 main brush, 3 filter, 5 mop; data is the remaining life in percent
    public void setLife(int type, int data) {

        // Hours are the percentage times a fixed factor, truncated by the inner int cast before
        // Math.ceil, so ceil never rounds anything up. For example, data 37 on the side brush
        // gives (int)55.5F = 55 hours. Unknown types fall to default and change nothing.
        switch (type) {
            case 1:
                tvBrushLife.setText(data + "%");
                tvBrushDay.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int) (data * 1.5F)) + ""));
                break;
            case 2:
                tvMainBrushLife.setText(data + "%");
                // The main brush uses a factor of 3 where the others use 1.5, so 37% here shows
                // 111 hours.
                tvfMainBrushDay.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int) (data * 3F)) + ""));
                break;
            case 3:
                tvFilterLife.setText(data + "%");
                tvFilterDay.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int) (data * 1.5F)) + ""));
                break;
            case 5:
                tvMopLife.setText(data + "%");
                tvMopDay.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int) (data * 1.5F)) + ""));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four rows do nothing. The codes passed here must match the cases in
        // setLife.
        switch (v.getId()) {
            case R.id.layout_brush:
                startMaterialLifeDet(1);
                break;
            case R.id.layout_filter:
                startMaterialLifeDet(3);
                break;
            case R.id.layout_main_brush:
                startMaterialLifeDet(2);
                break;
            case R.id.layout_mop:
                startMaterialLifeDet(5);
                break;
        }
    }

    /**
     * The detail fragment gets the same device model plus the chosen type, and it is placed into
     * the host's fl_fragment container.
     */
    private void startMaterialLifeDet(int type) {
        MaterialLifeDetFragment materialLifeDetFragment = new MaterialLifeDetFragment();
        materialLifeDetFragment.setBuild(new NavigationManager.Build().setModel(deviceBean).setType(type));
        NavigationManager.startFragment(getBaseFragment(), materialLifeDetFragment, R.id.fl_fragment);
    }
}
