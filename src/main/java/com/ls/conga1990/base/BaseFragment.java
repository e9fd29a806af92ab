/*
 * Base for the app's fragments: it wraps each subclass layout in a shared container, binds views
 * with ButterKnife, and subscribes the fragment to EventBus from view creation until view
 * destruction. Device refreshes, robot status and navigation results come in as events on the main
 * thread and are passed to overridable hooks. UI calls such as toasts and waiting dialogs go to
 * the host activity as a UiView. The fragment also holds a device id and a Tuya device instance,
 * replacing and destroying that instance as the id changes.
 */
package com.ls.conga1990.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.ui.base.mvp.UiView;

import com.google.gson.Gson;
import com.ls.conga1990.R;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IDevice;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.LogUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 自定义基类fragment   Fragment
 * </pre>
 */
public abstract class BaseFragment extends StatedFragment implements IDevice {
    /**
     * Set in onAttach and used by getActivityView for every toast, dialog and finish call.
     */
    protected Activity mActivity;

    private Unbinder mUnBinder;
    private NavigationManager.Build build;
    protected BaseFragment baseFragment;

    protected String devId;
    protected String pid;
    protected ITuyaDevice iTuyaDevice;

    /**
     * True from onResume until onStop.
     */
    private boolean isResume = false;

    @Override
    public void onAttach(Context context) {
        // Cast before super.onAttach, so a context that is not an Activity throws
        // ClassCastException here.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置当前页面的语言
        LanguageUtils.setLanguage(getActivity());
        View inflate = null;
        // A layout id of 0 skips inflation, so the method returns null and nothing is bound, but
        // the init hooks below still run.
        if (getLayoutId() != 0) {
            inflate = inflater.inflate(R.layout.fragment_base, container, false);
            FrameLayout bgLayout = inflate.findViewById(R.id.fl_fragment);
            // The subclass layout is inflated with no parent and then added to the fl_fragment
            // container of the shared fragment_base layout.
            View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            // 拦截点击，避免穿透到下层
            view.setOnClickListener(v -> {

            });
            bgLayout.addView(view);
            // ButterKnife binds against the inner subclass view, so bound ids must live in the
            // subclass layout; the Unbinder is kept for onDestroyView.
            mUnBinder = ButterKnife.bind(this, view);
        }
        // Fixed order: initContentView registers with EventBus, then subclasses fill data, then
        // attach listeners.
        initContentView();
        initViewData();
        initViewEvent();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and before ButterKnife unbinds, so overrides can still
        // reach bound views here.
        onDestroyUnbindView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Each resume reports the page as really visible to the isRealVisible hook.
        isRealVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * 设置fragment的layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view之前做的一些事情
     */
    protected void initContentView() {
        // Pairs with the unregister in onDestroyUnbindView; an override of either method must call
        // super to keep the pair intact.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化viewData
     * 链式调用adapter的时候后可以覆写该方法
     */
    public void initViewData() {

    }

    /**
     * 初始化view事件
     * view监听可以覆写该方法
     */
    public void initViewEvent() {

    }

    /**
     * 在销毁和取消ButterKnife绑定之前要关闭的东西
     */
    protected void onDestroyUnbindView() {
        // Destroys the device instance held last; earlier ones were destroyed when setDevId or
        // getTuyaDevice replaced them.
        if (iTuyaDevice != null) {
            iTuyaDevice.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跳转activity
     *
     * @param activity activity.class
     */
    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * EventBus的数据回调主页面
     * 在子页面中重写onDevice接收
     * RefreshBean为home的数据刷新
     *
     * @param refreshBean bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(RefreshBean refreshBean) {
        // One event triggers three calls: getDevice with the bean's device bean, getDevice with
        // the whole RefreshBean, then the onDevice hook.
        getDevice(refreshBean.getDeviceBean());
        this.getDevice(refreshBean);
        this.onDevice(refreshBean);
    }

    /**
     * EventBus的数据回触发该方法
     * 并会触发子类
     * onActivityResult方法可以接收
     * 跳转delegate的数据
     *
     * @param activityResult activityResult activityResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityResult(NavigationManager.Build activityResult) {
        // The navigation result is logged as JSON and then passed to the onActivityResult overload
        // that takes a Build.
        LogUtil.e("activityResult", new Gson().toJson(activityResult));
        onActivityResult(activityResult);
    }

    /**
     * Empty hook that subclasses override to react to RefreshBean events.
     */
    public void onDevice(RefreshBean refreshBean) {

    }

    /**
     * EventBus的数据回触发该方法
     *
     * @param robotStatusBean robotStatusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRobotStatus(RobotStatusBean robotStatusBean) {
        onRobotStatus(robotStatusBean);
    }

    /**
     * 机器人的状态栏
     *
     * @param bean bean
     */
    public void onRobotStatus(RobotStatusBean bean) {

    }

    /**
     * 跳转activity 并接收数据
     *
     * @param activity    activity.class
     * @param requestCode 请求码
     */
    public void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
        startActivityForResult(new Intent(getActivity(), activity), requestCode);
    }

    /**
     * 跳转结束主页面
     */
    public void finishActivity() {
        try {
            // Any exception, for example from a host that is not a UiView, is ignored, and the
            // call does nothing.
            getActivityView().finishActivity();
        } catch (Exception e) {

        }
    }

    /**
     * 弹出toast弹框
     *
     * @param stringId 提示文字
     */
    public void showToast(int stringId) {
        try {
            getActivityView().showToast(stringId);
        } catch (Exception e) {

        }
    }

    /**
     * 弹出toast弹框
     *
     * @param info 提示文字
     */
    public void showToast(String info) {
        try {
            getActivityView().showToast(info);
        } catch (Exception e) {

        }
    }

    /**
     * 弹出toast弹框
     *
     * @param stringId 提示文字
     */
    public void showOneToast(int stringId) {
        try {
            getActivityView().showOneToast(stringId);
        } catch (Exception e) {

        }
    }

    /**
     * 弹出toast弹框
     *
     * @param info 提示文字
     */
    public void showOneToast(String info) {
        try {
            getActivityView().showOneToast(info);
        } catch (Exception e) {

        }
    }

    /**
     * 弹出进度框
     *
     * @param info      提示文字
     * @param cancelAble 是否可取消
     */
    public void showWaitingDialog(String info, boolean cancelAble) {
        try {
            getActivityView().showWaitingDialog(info, cancelAble);
        } catch (Exception e) {

        }
    }

    /**
     * 弹出进度框
     *
     * @param stringId  提示文字
     * @param cancelAble 是否可取消
     */
    public void showWaitingDialog(int stringId, boolean
            cancelAble) {
        try {
            getActivityView().showWaitingDialog(stringId, cancelAble);
        } catch (Exception e) {

        }
    }

    /**
     * 取消显示进度框
     */
    public void dismissWaitingDialog() {
        try {
            getActivityView().dismissWaitingDialog();
        } catch (Exception e) {

        }
    }

    /**
     * 判断activity是否已启动
     *
     * @return true or false
     */
    public boolean isActivityStarted() {
        try {
            return getActivityView().isActivityStarted();
        } catch (Exception e) {
        }
        // Reached only when the host call throws, so a failed lookup counts as not started.
        return false;
    }

    /**
     * 判断activity是否处于resumed状态
     *
     * @return true or false
     */
    public boolean isActivityResumed() {
        try {
            return getActivityView().isActivityResumed();
        } catch (Exception e) {
        }
        // As with isActivityStarted, a failed host call reads as not resumed.
        return false;
    }

    /**
     * 获取activity对应的UiView
     *
     * @return activity
     */
    private UiView getActivityView() {
        // Throws ClassCastException if the host activity does not implement UiView; every caller
        // catches it.
        return (UiView) mActivity;
    }

    public NavigationManager.Build getBuild() {
        return build;
    }

    /**
     * 设置build
     *
     * @param build build
     * @return fragment
     */
    public BaseFragment setBuild(NavigationManager.Build build) {
        // Returns this so the build can be set in a chain with setDevId, setPid and
        // setBaseFragment.
        this.build = build;
        return this;
    }

    /**
     * 设置fragment
     *
     * @param baseFragment baseFragment
     * @return baseFragment
     */
    public BaseFragment setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        return this;
    }

    /**
     * 获取fragment
     *
     * @return baseFragment
     */
    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    /**
     * Empty hook, called with true from onResume.
     */
    public void isRealVisible(boolean isRealVisible) {

    }

    /**
     * 设置devId
     *
     * @param devId devId
     * @return fragment
     */
    public BaseFragment setDevId(String devId) {
        this.devId = devId;
        // A new device instance is created on every call, and the one held before is destroyed.
        // The one held last is destroyed in onDestroyUnbindView.
        if (iTuyaDevice != null) {
            iTuyaDevice.onDestroy();
        }
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        return this;
    }

    public String getDevId() {
        try {
            // The id stored in DeviceManager's DB wins and overwrites the field; if that lookup
            // throws, the value last passed to setDevId is returned.
            devId = DeviceManager.getInstance().getDB().getDevId();
        } catch (Exception e) {

        }
        return devId;
    }

    /**
     * 设置pid
     *
     * @param pid pid
     * @return fragment
     */
    public BaseFragment setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * 获取TuyaDevice
     *
     * @return ITuyaDevice
     */
    public ITuyaDevice getTuyaDevice() {
        try {
            // Replaces iTuyaDevice on every call, destroying the one held before. On failure, the
            // previous instance is returned.
            ITuyaDevice last = iTuyaDevice;
            // Uses getDevId, so the instance follows the id currently held by DeviceManager rather
            // than only the one given to setDevId.
            iTuyaDevice = TuyaHomeSdk.newDeviceInstance(getDevId());
            if (last != null) {
                last.onDestroy();
            }
        } catch (Exception e) {

        }
        return iTuyaDevice;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        try {
            // Loads the transition animation resource; when nextAnim is 0, loading throws and the
            // catch falls back to the default from super.
            Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // The listener forwards the animation's start and end to onAnimaStart and onAnimanEnd.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    onAnimaStart();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onAnimanEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            return anim;
        } catch (Exception e) {

        }
        return super.onCreateAnimation(transit, enter, nextAnim);

    }
}
