/*
 * Hosts the main four-tab screen, where a radio group drives a ViewPager2 holding control,
 * schedule, cleaning-record and settings fragments. On creation it registers with EventBus, binds
 * a robot presenter and a user presenter, routes Firebase messages into system notifications, and
 * starts a background store-version check that raises an update prompt through mHandler. The robot
 * presenter's device list picks the current device and broadcasts it as a RefreshBean. EventBus
 * events and home-status callbacks request that list again only while isRequest is false.
 * isFinishAll is set whenever the view must jump back to the first tab and is consumed in
 * onResume.
 */
package com.ls.conga1990.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.google.firebase.messaging.RemoteMessage;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.HomePagerAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.NotifyEvent;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.fragment.CleaningRecordFragment;
import com.ls.conga1990.fragment.ControlFragment;
import com.ls.conga1990.fragment.ESeriesAppmtFragment;
import com.ls.conga1990.fragment.SettingFragment;
import com.ls.conga1990.googlepush.MyFirebaseCallback;
import com.ls.conga1990.googlepush.MyFirebaseManager;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IRobotView;
import com.ls.conga1990.presenter.IUserView;
import com.ls.conga1990.presenter.RobotPresenter;
import com.ls.conga1990.presenter.UserPresenter;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.VersionChecker;
import com.ls.conga1990.utils.VersionCodeUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.UpdateDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 首页
 */
public class HomeActivity extends BaseActivity implements IRobotView, IUserView {

    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * Order matters: indices 0 to 3 match the four radio buttons in initViewEvent, onBackPressed
     * indexes this list by the current page, and onResume casts index 2 to BaseFragment.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * only show the toast, since the elapsed time is then far above 2000.
     */
    private long clickTime = 0;
    /**
     * Message id used both to raise the update dialog and to drop a pending one in onDestroy.
     */
    private static final int CODE = 1001;

    UserPresenter userPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    /**
     * True from showDialog until hideDialog or onError; the event handlers and onHomeStatusUpdate
     * check it so a second home-list request is not started while one runs.
     */
    private boolean isRequest;

    private RobotPresenter robotPresenter;

    @Override
    protected void initContentView() {
        super.initContentView();

        // Fragments are added in tab order; changing this order shifts every index used elsewhere
        // in this class.
        fragments = new ArrayList<>();
        ControlFragment controlFragment = new ControlFragment();
        fragments.add(controlFragment);
        ESeriesAppmtFragment scheduleFragment = new ESeriesAppmtFragment();
        fragments.add(scheduleFragment);

        CleaningRecordFragment cleaningRecordFragment = new CleaningRecordFragment();
        fragments.add(cleaningRecordFragment);

        SettingFragment settingFragment = new SettingFragment();
        fragments.add(settingFragment);

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(this, fragments);
        viewPager.setAdapter(homePagerAdapter);

        // Pages change only through the radio group, so swipe paging is off; a limit of 4 keeps
        // all four fragments alive when switching tabs.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(4);

        // Paired with unregister in onDestroy; the @Subscribe handlers below are delivered on the
        // main thread.
        EventBus.getDefault().register(this);
        robotPresenter = new RobotPresenter();
        robotPresenter.bindingView(this, this);

        initPush();
        getGoogleVersion();
        userPresenter = new UserPresenter();
        userPresenter.bindingView(this, this);
        // With no signed-in user in the home SDK, the user presenter's logout is called straight
        // away.
        if (TuyaHomeSdk.getUserInstance().getUser() == null) {
            userPresenter.logout();
        }
    }


    @Override
    protected void onDestroy() {
        // Removing pending CODE messages keeps the update prompt from being posted after teardown;
        // handleMessage also checks isDestroyed and isFinishing itself.
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().onDestroy();
        if (null != mHandler) {
            mHandler.removeMessages(CODE);
        }
        userPresenter.unbundlingView();
        robotPresenter.unbundlingView();
        super.onDestroy();
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Starts the request whose result arrives in getDeviceList, or in onError on failure.
        robotPresenter.getHomeList();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // Each button maps to a fixed page index; smoothScroll is false so the switch is instant.
        rbGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_robot:
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_schedule:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_cleaning_record:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.rb_setting:
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        });


    }

    /***
     * 初始化google推送服务
     */
    private void initPush() {
        // The "notify" preference defaults to true; when it is false no Firebase callback is set
        // here, though OnNotifyEvent can still set one later.
        boolean notify = PrefUtil.getDefault().getBoolean("notify", true);
        if (notify) {
            MyFirebaseManager.getInstance(this).setCallback(new MyFirebaseCallback() {
                @Override
                public void onMessageReceived(@NonNull RemoteMessage message) {
                    sendNotification(message);
                }

                @Override
                public void onDeletedMessages() {

                }

                @Override
                public void onMessageSent(@NonNull String s) {

                }

                @Override
                public void onNewToken(@NonNull String s) {

                }

                @Override
                public void onGetToken(boolean b, String deviceToken) {
                    // Only a successful token fetch is registered with the home SDK's push service
                    // under the "fcm" type; both outcomes of that registration are ignored.
                    if (b) {
                        TuyaHomeSdk.getPushInstance().
                                registerDevice(deviceToken, "fcm", new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                    }
                }
            });
        }

    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage and the
     * runnable posted in getGoogleVersion run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == CODE) {
                // A message that arrives after the activity begins finishing shows nothing.
                if (!HomeActivity.this.isDestroyed() && !HomeActivity.this.isFinishing()) {
                    UpdateDialog updateDialog = new UpdateDialog(HomeActivity.this, HomeActivity.this.getString(R.string.New_version_available_update_now), new UpdateDialog.OnSelectListener() {
                        @Override
                        public void confirm(String s) {
                            // Tries the store app's market URI first; if no activity resolves it,
                            // the same intent is reused with the web store address for the
                            // package.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + HomeActivity.this.getActivity().getPackageName()));
                            if (intent.resolveActivity(HomeActivity.this.getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + HomeActivity.this.getActivity().getPackageName()));
                                startActivity(intent);
                            }
                        }
                    });
                    updateDialog.show();
                }

            }
        }
    };

    //获取google商店上的应用版本
    private void getGoogleVersion() {
        // versionChecker.execute().get() blocks until the result is ready, so it runs on its own
        // thread; only the comparison is posted back to mHandler.
        Thread thread = new Thread(() -> {
            VersionChecker versionChecker = new VersionChecker();
            try {
                String latestVersion = versionChecker.execute().get();
                mHandler.post(() -> {
                    // A null result from the checker skips the comparison, so no prompt appears.
                    if (latestVersion != null) {
                        String localVersion = VersionCodeUtils.packageCode(HomeActivity.this);
                        // Both version strings are turned into numeric codes with
                        // VersionCodeUtils.getVersionCode; CODE is sent only when the local code
                        // is strictly lower, so equal versions give no prompt.
                        if (VersionCodeUtils.getVersionCode(localVersion) < VersionCodeUtils.getVersionCode(latestVersion)) {
                            mHandler.sendEmptyMessage(CODE);
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure or interruption while waiting is only logged, and the user sees no
                // prompt.
                e.printStackTrace();
            }
        });
        thread.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNotifyEvent(NotifyEvent notifyEvent) {
        MyFirebaseManager.getInstance(this).setCallback(new MyFirebaseCallback() {
            @Override
            public void onMessageReceived(@NonNull RemoteMessage message) {
                sendNotification(message);
            }

            @Override
            public void onDeletedMessages() {

            }

            @Override
            public void onMessageSent(@NonNull String s) {

            }

            @Override
            public void onNewToken(@NonNull String s) {

            }

            @Override
            public void onGetToken(boolean b, String deviceToken) {
                if (b) {
                    TuyaHomeSdk.getPushInstance().
                            registerDevice(deviceToken, "fcm", new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Turns a Firebase message into a system notification whose tap reopens HomeActivity.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and closes activities above it instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and FLAG_ONE_SHOT make the pending intent usable once; every notification
        // from here shares that request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // 设置铃声
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // 通知栏
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "0")
                        // 设置小图标
                        .setSmallIcon(R.mipmap.ic_launcher)
                        // 设置通知标题
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        // 设置通知内容
                        .setContentText(remoteMessage.getNotification().getBody())
                        //点击跳转完自动销毁
                        .setAutoCancel(true)
                        //设置声音
                        .setSound(defaultSoundUri)
                        //设置通知intent
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 如果 Android 8.0 及以上的系统使用 NotificationChannel 来设置属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "0" must match the id passed to the builder above; creating a channel
            // that already exists does not duplicate it, so calling this on every message is
            // harmless.
            NotificationChannel channel = new NotificationChannel("0", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            // 注册通道
            notificationManager.createNotificationChannel(channel);
        }
        // 显示通知
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    @Override
    public void getDeviceList(ArrayList<DeviceBean> deviceBeans) {
        // The list is stored in DeviceManager before branching, including when it is empty.
        DeviceManager.getInstance().setDeviceBeanList(deviceBeans);
        // An empty or null list sends the user to ChooseNormalOrBluetoothActivity and closes this
        // screen, so no device is selected.
        if (DataUtils.isEmptyList(deviceBeans)) {
            NavigationManager.startActivity(this, ChooseNormalOrBluetoothActivity.class, null);
            finish();
        } else {
            DeviceBean deviceBean = null;
            String devId = PrefUtil.getDefault().getString("devId", null);
            if (!TextUtils.isEmpty(devId)) {
                // The loop does not break, so a duplicate id takes the last match; for example, a
                // saved devId "b" with devices [a, b] selects b.
                for (DeviceBean deviceBean1 : deviceBeans) {
                    if (devId.equals(deviceBean1.getDevId())) {
                        deviceBean = deviceBean1;
                    }
                }
            }
            // With no saved id, or a saved id that no longer appears in the list, the first device
            // is used.
            if (deviceBean == null || TextUtils.isEmpty(devId)) {
                deviceBean = deviceBeans.get(0);
            }
            Log.e("finishAllFragment", deviceBean.getProductId() + "---" + deviceBean.getDevId());

            // The RefreshBean is posted with selectedHome false, so refreshLayout in this class
            // ignores it while other subscribers pick up the new device.
            DeviceManager.setDevice(deviceBean);
            //发送更新当前的设备通知
            EventBus.getDefault().post(new RefreshBean(deviceBean).setSelectedHome(false).setRefresh(true));
        }

    }

    @Override
    public void showDialog() {
        // The waiting dialog is not cancelable, so the user waits until hideDialog or onError.
        isRequest = true;
        showWaitingDialog("", false);
    }

    @Override
    public void hideDialog() {
        dismissWaitingDialog();
        isRequest = false;
    }

    @Override
    public void onError(String errCode, String errMsg) {
        // The error dialog cannot be dismissed: confirm requests the home list again and cancel
        // closes the activity.
        isRequest = false;
        new CommonDialog(this)
                .setTitleText(getString(R.string.network_error_reload))
                .setConfirmText(getString(R.string.reload_the))
                .setCancelText(getString(R.string.exit))
                .setDialogCancelable(false)
                .setOnDialogClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        //重新加载设备
                        robotPresenter.getHomeList();
                    }

                    @Override
                    public void onCancel() {
                        finishActivity();
                    }
                }).showDialog();
    }

    @Override
    public void onBackPressed() {
        // Any exception, such as the cast to BaseFragment failing, falls back to the same exit
        // check as an empty child back stack.
        BaseFragment currentFragment = (BaseFragment) fragments.get(viewPager.getCurrentItem());
        try {
            int backStackEntryCount = currentFragment.getChildFragmentManager().getBackStackEntryCount();
            if (backStackEntryCount <= 0) {
                exit();
            } else {
                // When the current tab's child fragment manager still has entries, back pops
                // within that tab instead of leaving.
                NavigationManager.finishFragment(currentFragment);
            }
        } catch (Exception e) {
            exit();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRobotsBean(RobotsBean bean) {
        // Any RobotsBean event reloads the device list unless a request is already running.
        if (!isRequest)
            robotPresenter.getHomeList();
    }


    @Override
    public void onHomeStatusUpdate() {
        if (!isRequest)
            robotPresenter.getHomeList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRobotStatus(RobotStatusBean statusBean) {
        // Removing the current device reloads the list unless a request is running, but the return
        // to the first tab below happens either way.
        if (statusBean.isRemoveCurDev()&&!isRequest) {
            robotPresenter.getHomeList();
        }

        //当前设备被移除时切回首页
        if (statusBean.isRemoveCurDev()) {
            rbGroup.check(R.id.rb_robot);
            // Setting isFinishAll means the next onResume hands the fragment at index 2 to
            // NavigationManager.finishAllFragment.
            isFinishAll = true;
            viewPager.setCurrentItem(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(RefreshBean bean) {

        // Only events with selectedHome true act here; the bean posted from getDeviceList carries
        // false.
        if (bean.isSelectedHome()) {
            Log.e("finishAllFragment", "我进来了1");
            isFinishAll = true;
            rbGroup.check(R.id.rb_robot);
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Set by getRobotStatus and refreshLayout, read once and cleared in onResume.
     */
    private boolean isFinishAll;

    private void exit() {
        // Example: presses at t=10000 and t=11500 ms show the toast, store 10000, then finish
        // because 1500 is not over 2000; a second press at t=12500 would instead show the toast
        // again.
        if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            ToastUtil.show(this, getResources().getString(R.string.exit_app));
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishAll) {
            // The fragment at index 2 is the cleaning-record tab; the flag is cleared right after
            // so this runs once per request.
            NavigationManager.finishAllFragment((BaseFragment) fragments.get(2));
            isFinishAll = false;
            Log.e("finishAllFragment", "我进来了");
        }
    }
}
