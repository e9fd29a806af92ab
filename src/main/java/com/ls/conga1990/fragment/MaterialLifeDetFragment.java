/*
 * Shows the detail page for one robot consumable, selected by the integer type from getBuild();
 * the shown code handles types 1, 2, 3 and 5. initViewData reads that consumable's life percentage
 * from DeviceManager's dps map. setLife then fills the title, picture, hint, warning, percentage
 * and hours left. A ConsumableBean event on the main thread redraws the same views for a matching
 * type. The title bar's right button asks for confirmation in a CommonDialog, then sendResetDp
 * pushes a reset data point through CommandUtils.pushCommandDp and shows a toast on success.
 */
package com.ls.conga1990.fragment;

import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ConsumableBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialLifeDetFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_life)
    RegularTextView tvLife;
    @BindView(R.id.tv_time)
    RegularTextView tvTime;
    @BindView(R.id.tv_hint)
    RegularTextView tvHint;
    @BindView(R.id.tv_warning)
    RegularTextView tvWarning;
    /**
     * Device model passed in through getBuild(); its id is used to create the iTuyaDevice that
     * receives the reset command.
     */
    DeviceBean deviceBean;
    /**
     * The four arrays share one slot scheme: 0 side brush, 1 mop, 2 filter, 4 main brush. setLife
     * maps type 1 to slot 0, type 2 to slot 4, type 3 to slot 2 and type 5 to slot 1.
     */
    int[] photoIds = {R.drawable.img_side_brush_det,R.drawable.img_mop_det,R.drawable.img_filter_det,0,R.drawable.img_main_brush_det};
    int[] hints = {R.string.side_brush_hint,R.string.mop_hint,R.string.filter_hint,R.string.filter_hint,R.string.main_brush_hint};
    int[] titles = {R.string.side_brush,R.string.mop,R.string.filter,R.string.filter,R.string.main_brush};
    int[] warnings = {R.string.side_brush_warning,R.string.mop_warning,R.string.filter_warning,R.string.filter_warning,R.string.main_brush_warning};

    @Override
    protected void initContentView() {
        super.initContentView();

        // getBuild().getModel() must hold a DeviceBean, or the cast throws. iTuyaDevice has to be
        // created here, before any reset can be sent.
        deviceBean = (DeviceBean) getBuild().getModel();
        iTuyaDevice= TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setLeftOnClickListener(v->{
            // Back closes only this fragment, not the host activity.
            NavigationManager.finishFragment(getBaseFragment());
        });
        titlebar.setRightOnClickListener(v->{
            // The reset is sent only after the user confirms in the dialog.
            new CommonDialog(mActivity).setTitleText(getString(R.string.reset_consumables_time)).setOnDialogClickListener(()->{
                sendResetDp();
            }).showDialog();
        });
    }

    private void sendResetDp() {
        // Each known type puts one entry keyed by that consumable's reset dp. Any other type
        // leaves dps empty, and the push still runs.
        HashMap<String, Object> dps = new HashMap<>();
        switch (getBuild().getType()){
            case 1://侧刷
                dps.put(Constant.commandMap.get("RESET_BRUSH").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                break;
            case 2://滚刷
                dps.put(Constant.commandMap.get("RESET_ROLL_BRUSH").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                break;
            case 3://过滤网
                dps.put(Constant.commandMap.get("RESET_HEPA").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                break;
            case 5://抹布
                dps.put(Constant.commandMap.get("RESET_MOP").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                break;
        }
        CommandUtils.pushCommandDp(iTuyaDevice, dps, new CommandListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showSuccess(mActivity,getString(R.string.reset_success));
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Each value is cast straight from the dps map to int, so the map must hold an Integer
        // under that dp id; a missing entry throws when unboxed. Example: type 5 reads MOP_LIFE; a
        // value of 80 is shown as 80% and 120 hours.
        switch (getBuild().getType()){
            case 1://侧刷
                // life is declared in case 1 and reused by the later cases. This compiles because
                // the whole switch block is one scope, so removing case 1 would break the other
                // cases.
                int life = (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("BRUSH_LIFE").getDp());
                setLife(getBuild().getType(),life);
                break;
            case 2://滚刷
                life = (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("ROLL_BRUSH_LIFE").getDp());
                setLife(getBuild().getType(),life);
                break;
            case 3://过滤网
                life = (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("HEPA_LIFE").getDp());
                setLife(getBuild().getType(),life);
                break;
            case 5://抹布
                life = (int) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("MOP_LIFE").getDp());
                setLife(getBuild().getType(),life);
                break;
        }
    }

    /**
     * type is the consumable type, not an array index. Hours left = life percent × 1.5 for
     * side brush, filter and mop (150 h parts, as on the list), × 3 for the roll brush. The int
     * cast truncates: 33% side brush gives 49.5, shown as 49; 40% filter gives 60.
     */
    public void setLife(int type,int life){
        int burshTime;
        switch (type){
            case 1://侧刷
                // The hours are computed once into burshTime so the logged value and the shown
                // value match.
                burshTime = (int) (life * 1.5f);
                Log.e("burshTime",burshTime+"");
                tvLife.setText(life+"%");
                // The hours_remaining string must contain a placeholder that takes the hour count
                // as text.
                tvTime.setText(String.format(getString(R.string.hours_remaining),(int) Math.ceil(burshTime)+""));
                titlebar.setTitle(titles[0]);
                ivPhoto.setImageResource(photoIds[0]);
                tvHint.setText(hints[0]);
                tvWarning.setText(warnings[0]);
                break;
            case 2://滚刷
                tvLife.setText(life+"%");
                // Roll brush gives 3 hours per percent: 25% shows 75 hours and 100% shows 300.
                tvTime.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int)(life*3f)) + ""));
                // The roll brush uses the main brush slot, index 4, in every array.
                titlebar.setTitle(titles[4]);
                ivPhoto.setImageResource(photoIds[4]);
                tvHint.setText(hints[4]);
                tvWarning.setText(warnings[4]);
                break;
            case 3://过滤网
                tvLife.setText(life+"%");
                tvTime.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int)(life*1.5f)) + ""));
                titlebar.setTitle(titles[2]);
                ivPhoto.setImageResource(photoIds[2]);
                tvHint.setText(hints[2]);
                tvWarning.setText(warnings[2]);
                break;
            case 5://抹布
                tvLife.setText(life+"%");
                tvTime.setText(String.format(getString(R.string.hours_remaining), (int) Math.ceil((int)(life*1.5f)) + ""));
                // The mop uses slot 1 of the arrays, not slot 3.
                titlebar.setTitle(titles[1]);
                ivPhoto.setImageResource(photoIds[1]);
                tvHint.setText(hints[1]);
                tvWarning.setText(warnings[1]);
                break;
        }
    }
    /**
     * Runs on the main thread because it writes views. Only the consumable this page shows changes
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsumable(ConsumableBean consumableBean){
        if (consumableBean.getType() != getBuild().getType()) return;
        tvTime.setText(consumableBean.getLife()+"%");
        // Redraws every view for the new percentage, including the title and picture, which do not
        // change for the same type.
        setLife(getBuild().getType(),consumableBean.getLife());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_life_det;
    }




}
