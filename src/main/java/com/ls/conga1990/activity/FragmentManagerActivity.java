/*
 * Hosts a single fragment chosen by name: the launching intent carries a serialized
 * NavigationManager.Build under ModelData, and its fragment id selects which fragment is created,
 * configured and added through NavigationManager. Most fragments are created without setup; a few
 * take values from the Build, such as clean model, name, time, or a model object cast to the
 * expected bean type. The Build is kept for back handling, where the charging screen ignores the
 * back key. A RobotStatusBean reporting that the current device was removed starts HomeActivity.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.bean.OTABean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.fragment.APPSettingFragment;
import com.ls.conga1990.fragment.AddESeriesAppmtFragment;
import com.ls.conga1990.fragment.AmazonAlexaDetailFragment;
import com.ls.conga1990.fragment.AmazonAlexaFragment;
import com.ls.conga1990.fragment.AmazonAlexaSkillFragment;
import com.ls.conga1990.fragment.CarpetRootsFragment;
import com.ls.conga1990.fragment.ChargingFragment;
import com.ls.conga1990.fragment.ClearModelSettingFragment;
import com.ls.conga1990.fragment.ESeriesAppmtFragment;
import com.ls.conga1990.fragment.EditNameFragment;
import com.ls.conga1990.fragment.GoogleActionDetailFragment;
import com.ls.conga1990.fragment.GoogleActionFragment;
import com.ls.conga1990.fragment.GoogleActionVinculacionFragment;
import com.ls.conga1990.fragment.HelpFragment;
import com.ls.conga1990.fragment.ManualControlFragment;
import com.ls.conga1990.fragment.MaterialLifeDetFragment;
import com.ls.conga1990.fragment.MaterialLifeFragment;
import com.ls.conga1990.fragment.NotificationFragment;
import com.ls.conga1990.fragment.OTAFirmwareFragment;
import com.ls.conga1990.fragment.OTAUpdateFragment;
import com.ls.conga1990.fragment.PushNotificationFragment;
import com.ls.conga1990.fragment.QuickCleanFragment;
import com.ls.conga1990.fragment.RobotsDetFragment;
import com.ls.conga1990.fragment.RobotsFragment;
import com.ls.conga1990.fragment.RobotsSettingFragment;
import com.ls.conga1990.fragment.SelectedTimeFragment;
import com.ls.conga1990.fragment.SoundFragment;
import com.ls.conga1990.fragment.TimeZoneFragment;
import com.ls.conga1990.fragment.VirtualAssistantsFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentManagerActivity extends BaseActivity {

    /**
     * Fragment container filled in by FragmentManagerActivity_ViewBinding; the shown code adds
     * fragments through NavigationManager, not through this field.
     */
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;


    /**
     * Navigation request read from the intent; null when there is no ModelData extra, which skips
     * fragment creation entirely.
     */
    NavigationManager.Build build;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_fragment_manager;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // The cast throws ClassCastException if ModelData holds a Serializable of another type.
        build = (NavigationManager.Build) getIntent().getSerializableExtra("ModelData");
        if (build != null) {
            // A String switch matches with equals; an id that matches no case adds nothing, and a
            // null id throws NullPointerException here.
            switch (build.getFragmentId()) {
                case "ManualControlFragment":
                    //手动控制
                    ManualControlFragment manualControlFragment = new ManualControlFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), manualControlFragment);
                    break;
                case "ClearModelSettingFragment":
                    //清扫模式
                    ClearModelSettingFragment settingFragment = new ClearModelSettingFragment();
                    // Both setters run before addFragment, so the values are already in place when
                    // the fragment is attached.
                    settingFragment.setCleanModel(build.getCleanModel());
                    settingFragment.setSendDp(build.isSendDp());
                    NavigationManager.addFragment(getSupportFragmentManager(), settingFragment);
                    break;
                case "QuickCleanFragment":
                    //快速清扫
                    QuickCleanFragment quickCleanFragment = new QuickCleanFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), quickCleanFragment);
                    break;
                case "ESeriesAppmtFragment": {
                    ESeriesAppmtFragment appmtFragment = new ESeriesAppmtFragment();
                    // The fragment is handed to its own setScheduleLayout together with the
                    // select-plan title and true before it is added.
                    appmtFragment.setScheduleLayout(appmtFragment, getString(R.string.select_plan), true);
                    NavigationManager.addFragment(getSupportFragmentManager(), appmtFragment);
                    break;
                }
                case "EditNameFragment": {
                    EditNameFragment editNameFragment = new EditNameFragment();
                    // Name, type and device id all come from the Build.
                    editNameFragment.setData(build.getName(), build.getType(), build.getDevId());
                    NavigationManager.addFragment(getSupportFragmentManager(), editNameFragment);
                    break;
                }
                case "AddESeriesAppmtFragment": {
                    AddESeriesAppmtFragment addESeriesAppmtFragment = new AddESeriesAppmtFragment();
                    // build.getModel() must hold an ESeriesAppmtBean or null here; any other type
                    // makes the cast throw ClassCastException.
                    addESeriesAppmtFragment.setAppmtBean((ESeriesAppmtBean) build.getModel());
                    NavigationManager.addFragment(getSupportFragmentManager(), addESeriesAppmtFragment);
                    break;
                }
                case "SelectedTimeFragment": {
                    SelectedTimeFragment selectTimeFragment = new SelectedTimeFragment();
                    // The time comes from the Build and is set before the fragment is added.
                    selectTimeFragment.setTime(build.getTime());
                    NavigationManager.addFragment(getSupportFragmentManager(), selectTimeFragment);
                    break;
                }
                case "NotificationFragment": {
                    //清洁记录
                    NotificationFragment notificationFragment = new NotificationFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), notificationFragment);
                    break;
                }
                case "RobotsFragment":
                    //我的机器人
                    RobotsFragment robotsFragment = new RobotsFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), robotsFragment);
                    break;
                case "RobotsDetFragment":
                    //机器人详情
                    RobotsDetFragment robotsDetFragment = new RobotsDetFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), robotsDetFragment);
                    break;
                case "RobotsSettingFragment":
                    //我的机器人设置
                    RobotsSettingFragment robotsSettingFragment = new RobotsSettingFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), robotsSettingFragment);
                    break;
                case "SoundFragment":
                    //声音
                    SoundFragment soundFragment = new SoundFragment();
                    // Instead of the incoming Build, SoundFragment gets a new Build whose model is
                    // DeviceManager's current getDB() value.
                    soundFragment.setBuild(new NavigationManager.Build().setModel(DeviceManager.getInstance().getDB()));
                    NavigationManager.addFragment(getSupportFragmentManager(), soundFragment);
                    break;
                // The id CarpetTurboFragment opens CarpetRootsFragment, so callers must send this
                // id rather than the class name.
                case "CarpetTurboFragment":
                    //地毯增压
                    CarpetRootsFragment carpetRootsFragment = new CarpetRootsFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), carpetRootsFragment);
                    break;
                case "MaterialLifeFragment":
                    //材料寿命
                    MaterialLifeFragment materialLifeFragment = new MaterialLifeFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), materialLifeFragment);
                    break;
                case "MaterialLifeDetFragment":
                    //材料寿命详情
                    MaterialLifeDetFragment materialLifeDetFragment = new MaterialLifeDetFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), materialLifeDetFragment);
                    break;
                case "ChargingFragment": {
                    //正在充电
                    ChargingFragment chargingFragment = new ChargingFragment();
                    // ChargingFragment receives the whole Build. The break after the closing brace
                    // still ends this case.
                    chargingFragment.setBuild(build);
                    NavigationManager.addFragment(getSupportFragmentManager(), chargingFragment);
                }
                break;
                case "OTAUpdateFragment":
                    //OTA更新
                    OTAUpdateFragment otaUpdateFragment = new OTAUpdateFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), otaUpdateFragment);
                    break;
                case "OTAFirmwareFragment":
                    //OTA最新固件
                    OTAFirmwareFragment otaFirmwareFragment = new OTAFirmwareFragment();
                    // Same cast rule as the appointment case: the model must be an OTABean or
                    // null.
                    otaFirmwareFragment.setOtaBean((OTABean) build.getModel());
                    NavigationManager.addFragment(getSupportFragmentManager(), otaFirmwareFragment);
                    break;
                case "APPSettingFragment": {
                    APPSettingFragment appSettingFragment = new APPSettingFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), appSettingFragment);
                    break;
                }
                case "VirtualAssistantsFragment":
                    //虚拟助手
                    VirtualAssistantsFragment virtualAssistantsFragment = new VirtualAssistantsFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), virtualAssistantsFragment);
                    break;
                case "AmazonAlexaFragment":
                    //Amazon Alexa
                    AmazonAlexaFragment amazonAlexaFragment = new AmazonAlexaFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), amazonAlexaFragment);
                    break;
                case "AmazonAlexaSkillFragment":
                    //Amazon Alexa skill
                    AmazonAlexaSkillFragment amazonAlexaSkillFragment = new AmazonAlexaSkillFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), amazonAlexaSkillFragment);
                    break;
                case "GoogleActionFragment":
                    //Google动作（语音控制）
                    GoogleActionFragment googleActionFragment = new GoogleActionFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), googleActionFragment);
                    break;
                case "GoogleActionVinculacionFragment":
                    //Google动作详情
                    GoogleActionVinculacionFragment googleActionVinculacionFragment = new GoogleActionVinculacionFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), googleActionVinculacionFragment);
                    break;
                case "AmazonAlexaDetailFragment":
                    //Amazon Alexa授权
                    AmazonAlexaDetailFragment amazonAlexaDetailFragment = new AmazonAlexaDetailFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), amazonAlexaDetailFragment);
                    break;
                case "GoogleActionDetailFragment":
                    //Google动作详情
                    GoogleActionDetailFragment googleActionDetailFragment = new GoogleActionDetailFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), googleActionDetailFragment);
                    break;
                case "HelpFragment":
                    //帮助中心
                    HelpFragment helpFragment = new HelpFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), helpFragment);

                    break;
                case "PushNotificationFragment":
                    //推送通知
                    PushNotificationFragment pushNotificationFragment = new PushNotificationFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), pushNotificationFragment);
                    break;

                case "TimeZoneFragment":
                    //时区设置
                    TimeZoneFragment timeZoneFragment = new TimeZoneFragment();
                    NavigationManager.addFragment(getSupportFragmentManager(), timeZoneFragment);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. With a Build, back closes the activity unless the
        // fragment id is ChargingFragment, where the key does nothing; without a Build it always
        // closes.
        if (build != null) {
            if (!build.getFragmentId().equals("ChargingFragment")) {
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }

    /**
     * When the event says the current device was removed, HomeActivity is started on the main
     * thread; this activity is not finished here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRobotStatus(RobotStatusBean robotStatusBean) {
        if (robotStatusBean.isRemoveCurDev()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

}
