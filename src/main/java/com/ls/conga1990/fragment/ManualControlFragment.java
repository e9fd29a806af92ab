/*
 * Drives the robot with an on-screen joystick. Each direction reported by the RockerView becomes a
 * move command sent through CommandUtils.move, and releasing the stick sends the stop command.
 * initContentView wires the back button and sets the device id. initViewEvent attaches the
 * joystick listener, and sendDirectionDp maps each direction to a key looked up in
 * Constant.commandMap.
 */
package com.ls.conga1990.fragment;

import android.util.Log;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.RockerView;

public class ManualControlFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rk_view)
    RockerView rkView;
    /**
     * Most recent direction from the joystick, stored before its command is sent.
     */
    RockerView.Direction direction;

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.setLeftOnClickListener(v -> {
            NavigationManager.finishActivity(mActivity);
        });
        // The device id is set only when DeviceManager's DB is non-null; otherwise it is left
        // unchanged.
        if (DeviceManager.getInstance().getDB()!=null) {
            setDevId(DeviceManager.getInstance().getDB().getDevId());
        }
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // RockerView is run in four-way mode. sendDirectionDp handles only LEFT, RIGHT, UP, DOWN
        // and CENTER, so any other direction the view reports sends nothing.
        rkView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void direction(RockerView.Direction direction) {
                Log.e("RockerView",direction + "");
                ManualControlFragment.this.direction=direction;
                sendDirectionDp(direction);
            }

            @Override
            public void onFinish() {
                // On release the stop command is sent, so the robot does not keep moving after the
                // finger lifts.
                sendDirectionDp(RockerView.Direction.DIRECTION_CENTER);
            }
        });
    }

    private void sendDirectionDp(RockerView.Direction direction) {
        // Each case needs its key to be present in Constant.commandMap and needs the host activity
        // to be a BaseActivity, because mActivity is cast before the command is sent.
        switch (direction){
            case DIRECTION_LEFT://左边
                Log.e("RockerView", "左边");
                CommandUtils.move(Constant.commandMap.get("LEFT").getMethod(),(BaseActivity)mActivity,getTuyaDevice());
                break;
            case DIRECTION_RIGHT://右边
                Log.e("RockerView", "右边");
                CommandUtils.move(Constant.commandMap.get("RIGHT").getMethod(),(BaseActivity)mActivity,getTuyaDevice());
                break;
            case DIRECTION_UP://前进
                Log.e("RockerView", "前进");
                CommandUtils.move(Constant.commandMap.get("FOWARD").getMethod(),(BaseActivity)mActivity,getTuyaDevice());
                break;
            case DIRECTION_DOWN://后退
                Log.e("RockerView", "后退");
                CommandUtils.move(Constant.commandMap.get("BACKWARD").getMethod(),(BaseActivity)mActivity,getTuyaDevice());
                break;
            case DIRECTION_CENTER:
                Log.e("RockerView", "停止");
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(),(BaseActivity)mActivity,getTuyaDevice());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manual_control;
    }


}
