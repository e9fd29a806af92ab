package com.ls.conga1990;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.server.LocalServer;
import com.ls.conga1990.utils.ClickUtils;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.stub.TuyaNetwork;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the job tests: a fresh Tuya stand-in, app state and local server for each test, and the steps
 * that set up an account and a paired robot on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String EMAIL = "ana@example.com";
    protected static final String PASSWORD = "secret123";
    /** An E-series product id the code names (E20). */
    protected static final String E20 = "i6hyjg3af7doaswm";

    /** Started for every test, so no request leaves this machine (the store page, the maker's server). */
    protected final LocalServer server = new LocalServer();

    static {
        // Requests to any other host (Firebase's installation service, which the home screen's push
        // set-up calls) go to a closed local port instead of the network.
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
    }

    @Before
    public void resetWorld() throws Exception {
        server.start();
        TuyaNetwork.reset();
        ShadowLog.clear();
        Constant.homeId = -1;
        Constant.curPid = null;
        Constant.deviceBean = null;
        Constant.countryCode = "";
        Constant.commandMap.clear();
        setStatic(DeviceManager.class, "deviceManager", null);
        // The fast-click guard keeps the last click of the previous test.
        setStatic(ClickUtils.class, "lastClickTime", -500L);
        // ButterKnife turns taps on again only in a posted task that an earlier test may have dropped.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The screens of earlier tests stay subscribed to the bus and to the laser map channel.
        setStatic(EventBus.class, "defaultInstance", null);
        Field live = MachineLaserPresenter.MapLoader.class.getDeclaredField("LIVE");
        live.setAccessible(true);
        ((List<?>) live.get(null)).clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last verification code the stand-in cloud wrote to the log. */
    protected static String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TuyaCloud");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** Registers EMAIL/PASSWORD on the stand-in cloud and logs in, as the login screen would. */
    protected static User signIn() {
        TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode("34", EMAIL, new IResultCallback() {
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
            @Override public void onSuccess() { }
        });
        idle();
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail("34", EMAIL, PASSWORD, lastCode(), new IRegisterCallback() {
            @Override public void onSuccess(User user) { }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        TuyaHomeSdk.getUserInstance().loginWithEmail("34", EMAIL, PASSWORD, new ILoginCallback() {
            @Override public void onSuccess(User user) { }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        return TuyaHomeSdk.getUserInstance().getUser();
    }

    /** Puts a robot on the network and pairs it to the signed-in account; returns its devId. */
    protected static String pairRobot(String pid, Map<String, ?> dps) {
        String devId = TuyaNetwork.putRobot(pid, "Robot " + pid.substring(0, 4), dps);
        final String[] token = new String[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(0, new ITuyaActivatorGetToken() {
            @Override public void onSuccess(String t) { token[0] = t; }
            @Override public void onFailure(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        final DeviceBean[] paired = new DeviceBean[1];
        TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder().setSsid("Home").setPassword("wifi-pass")
                .setToken(token[0]).setTimeOut(90).setListener(new ITuyaSmartActivatorListener() {
                    @Override public void onError(String code, String error) { throw new AssertionError(error); }
                    @Override public void onActiveSuccess(DeviceBean bean) { paired[0] = bean; }
                    @Override public void onStep(String step, Object data) { }
                })).start();
        idle();
        if (paired[0] == null) throw new AssertionError("robot not paired");
        return devId;
    }

    /** A tap, a moment after the last one (so the fast-click guard lets it through). */
    protected static void click(View v) {
        idleFor(1);
        v.performClick();
        idle();
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    protected static <T extends View> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
