/*
 * Robolectric tests of the pairing flow: each sets up the phone's Wi-Fi, Bluetooth or GPS through
 * shadows, starts a screen from an intent, clicks, and checks which screen is started next. The
 * chosen method travels from screen to screen as a "flag" string (ez_step, ap_step or
 * bluetooth_step) in the "ModelData" bundle, which flow() builds and flagOf() reads. phone() runs
 * before each test, joining Wi-Fi "Home" on a 2.4 GHz channel with Bluetooth on, and tests change
 * that with onWifi. Robots come from the TuyaNetwork stub, and a pairing is checked through
 * Constant.deviceBean or Constant.curPid, toasts and saved prefs.
 */
package com.ls.conga1990.jobs.pairing;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddDevieActivity;
import com.ls.conga1990.activity.AddRobotActivity;
import com.ls.conga1990.activity.BluetoothOpenActivity;
import com.ls.conga1990.activity.ChooseNormalOrBluetoothActivity;
import com.ls.conga1990.activity.ConnectivityTestActivity;
import com.ls.conga1990.activity.GuidePageActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.LinkingProcessNoticeActivity;
import com.ls.conga1990.activity.LinkingProcessNoticeInfoActivity;
import com.ls.conga1990.activity.SearchBluetoothRobotActivity;
import com.ls.conga1990.activity.SetNetFailActivity;
import com.ls.conga1990.activity.SetNetSuccessActivity;
import com.ls.conga1990.activity.SetNetWorkStepActivity;
import com.ls.conga1990.activity.StepApActivity;
import com.ls.conga1990.activity.StepTo1Activity;
import com.ls.conga1990.activity.StepTo2Activity;
import com.ls.conga1990.activity.StepTo3Activity;
import com.ls.conga1990.activity.StepTo4Activity;
import com.ls.conga1990.activity.StepTo5Activity;
import com.ls.conga1990.activity.StepTo6Activity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.adapter.ConnRobotAdapter;
import com.ls.conga1990.bean.ConnRobotBean;
import com.ls.conga1990.http.submitequipment.SubmitEquipmentRequest;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MyEditText;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaNetwork;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B10–B24, B26: choosing a pairing method, the steps, EZ/AP/Bluetooth pairing, failure, legacy screens. */
public class PairingTest extends AppTest {
    /** What an E20 robot reports when paired: charging on its base, auto mode, battery 80 %. */
    static final Map<String, Object> DPS = new java.util.HashMap<>();

    static {
        // Dp 101 is the state, 102 the mode and 108 the battery, for robots put on the stub or
        // paired directly.
        DPS.put("101", "CHARGING_STA");
        DPS.put("102", "clean_auto");
        DPS.put("108", 80);
    }

    @Before
    public void phone() throws Exception {
        // 2437 MHz lies in the 2.4 GHz band, the band the connectivity test accepts.
        onWifi("Home", 2437);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The phone joins ssid (null: no Wi-Fi) on the given band, with internet. */
    private static void onWifi(String ssid, int mhz) throws Exception {
        // With a null ssid the WifiInfo stays blank and there is no active network, so screens see
        // no Wi-Fi at all; otherwise the address, signal, link speed of 72 and frequency are set.
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
            shadowOf(info).setRssi(-50);
            shadowOf(info).setLinkSpeed(72);
            shadowOf(info).setFrequency(mhz);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_WIFI network is what screens read as being on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ssid == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        if (ssid != null) {
            // The VALIDATED capability is what marks the network as having internet.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // The capabilities are attached to the active network, which exists only after the
            // network info above is set.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    private static Intent flow(String flag) {
        Bundle b = new Bundle();
        b.putString("flag", flag);
        // Each screen reads the flag from the "ModelData" bundle, not from a top-level extra.
        return new Intent().putExtra("ModelData", b);
    }

    private static String flagOf(Intent i) {
        // Throws NullPointerException when the intent has no "ModelData" bundle.
        return i.getBundleExtra("ModelData").getString("flag");
    }

    /**
     * Fails when the click starts nothing or starts another screen, and returns the intent so the
     * next screen can be started from it.
     */
    private static Intent clickFor(Activity a, int id, Class<?> expected) {
        a.findViewById(id).performClick();
        idle();
        Intent next = nextStarted(a);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        return text(a, R.id.tb_tv_title);
    }

    private static Dialog lastCommonDialog() {
        // Walks from the newest shown dialog back and skips dialogs of other types; returns null
        // when no CommonDialog was shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof CommonDialog) return shown.get(i);
        return null;
    }

    /** From step 5 with the flag: fills the Wi-Fi password, ticks and goes on; returns the next intent. */
    private static Intent wifiStep(String flag) {
        StepTo5Activity step5 = start(StepTo5Activity.class, flow(flag));
        ((MyEditText) step5.findViewById(R.id.layout_pwd)).setEditText("wifi-pass");
        // The box is ticked before the button is pressed.
        step5.findViewById(R.id.cb_checked).performClick();
        step5.findViewById(R.id.btn_next).performClick();
        idle();
        return nextStarted(step5);
    }

    @Test
    public void b10_chooseWifiOrBluetooth() {
        ChooseNormalOrBluetoothActivity choose = start(ChooseNormalOrBluetoothActivity.class, new Intent());
        // The Wi-Fi choice leads to EZ pairing and the Bluetooth choice to Bluetooth pairing, both
        // through the same notice screen.
        assertEquals("ez_step", flagOf(clickFor(choose, R.id.ll_robot_normal, LinkingProcessNoticeActivity.class)));
        assertEquals("bluetooth_step", flagOf(clickFor(choose, R.id.ll_robot_bluetooth, LinkingProcessNoticeActivity.class)));
    }

    @Test
    public void b11_noticeAndHelp() {
        LinkingProcessNoticeActivity notice = start(LinkingProcessNoticeActivity.class, flow("bluetooth_step"));
        clickFor(notice, R.id.layout_help, LinkingProcessNoticeInfoActivity.class);
        clickFor(notice, R.id.tv_connectivity_test, ConnectivityTestActivity.class);
        // Going on keeps the flag and closes the notice screen.
        assertEquals("bluetooth_step", flagOf(clickFor(notice, R.id.btn_go, AddRobotActivity.class)));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void b12_connectivityTest() throws Exception {
        ConnectivityTestActivity test = start(ConnectivityTestActivity.class, new Intent());
        test.findViewById(R.id.btn_go).performClick();
        idleFor(3);
        assertEquals(test.getString(R.string.connected), text(test, R.id.tv_internet));
        assertEquals("Home", text(test, R.id.tv_wifi_name));
        assertEquals("192.168.1.23", text(test, R.id.tv_wifi_ip));
        assertEquals(test.getString(R.string.wifi_4_ghz), text(test, R.id.tv_band_frecuency));
        assertEquals("72" + test.getString(R.string.wifi_mbps), text(test, R.id.tv_wifi_speed));
        assertEquals(test.getString(R.string.i_understand), text(test, R.id.btn_go));
        // 5 GHz fails; no Wi-Fi at all fails every row
        onWifi("Home5", 5180);
        test = start(ConnectivityTestActivity.class, new Intent());
        test.findViewById(R.id.btn_go).performClick();
        idleFor(3);
        assertEquals(test.getString(R.string.wifi_5_ghz), text(test, R.id.tv_band_frecuency));
        assertEquals(0xffff0022, ((TextView) test.findViewById(R.id.tv_band_frecuency)).getCurrentTextColor());
        onWifi(null, 0);
        test = start(ConnectivityTestActivity.class, new Intent());
        test.findViewById(R.id.btn_go).performClick();
        idleFor(3);
        // Without Wi-Fi the internet row says so and the name row is empty.
        assertEquals(test.getString(R.string.not_connected_wifi), text(test, R.id.tv_internet));
        assertEquals("", text(test, R.id.tv_wifi_name));
    }

    @Test
    public void b13_preparationSteps() {
        AddRobotActivity add = start(AddRobotActivity.class, flow("bluetooth_step"));
        Intent next = clickFor(add, R.id.btn_add, StepTo1Activity.class);
        Class<?>[] steps = {StepTo1Activity.class, StepTo2Activity.class, StepTo3Activity.class, StepTo4Activity.class, StepTo5Activity.class};
        // Four steps are checked: the title uses step_bluetooth with the step number, the progress
        // is 14 per step (14, 28, 42, 56), and Next stays disabled until the box is ticked.
        for (int i = 0; i < 4; i++) {
            Activity step = start(steps[i].asSubclass(Activity.class), next);
            assertEquals(String.format(step.getString(R.string.step_bluetooth), String.valueOf(i + 1)), title(step));
            assertEquals(14 * (i + 1), ((android.widget.ProgressBar) step.findViewById(R.id.progressBar)).getProgress());
            assertFalse("step " + i, step.findViewById(R.id.btn_next).isEnabled());
            step.findViewById(R.id.cb_checked).performClick();
            next = clickFor(step, R.id.btn_next, steps[i + 1]);
        }
        // step 4 tells AP users something else than EZ/Bluetooth users
        Activity ez = start(StepTo4Activity.class, flow("ez_step"));
        Activity ap = start(StepTo4Activity.class, flow("ap_step"));
        // Only the part of step_tile_3 before its first '+' is compared.
        assertTrue(text(ez, R.id.tv_tips).startsWith(ez.getString(R.string.step_tile_3).split("\\+")[0]));
        assertEquals(ap.getString(R.string.step_ap_hint_3), text(ap, R.id.tv_hint));
    }

    @Test
    public void b14_wifiAndToken() throws Exception {
        // Signing in comes first; the next intent must carry a token.
        signIn();
        Intent next = wifiStep("ez_step");
        assertEquals(StepTo6Activity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("ModelData");
        assertEquals("Home", b.getString("wifiName"));
        assertEquals("wifi-pass", b.getString("wifiPwd"));
        assertNotNull(b.getString("token"));
        // The password is stored in the "WifiMap" pref, which is how it is offered again below.
        assertTrue(PrefUtil.getDefault().getString("WifiMap", "").contains("wifi-pass"));
        // the password is offered again for the same network
        StepTo5Activity again = start(StepTo5Activity.class, flow("ap_step"));
        // The saved password fills in for the same network even when the flag differs.
        assertEquals("wifi-pass", ((MyEditText) again.findViewById(R.id.layout_pwd)).getEditTextValue());
        // After step 5, Bluetooth goes on to the scan screen and AP to the hotspot step.
        assertEquals(SearchBluetoothRobotActivity.class.getName(), wifiStep("bluetooth_step").getComponent().getClassName());
        assertEquals(StepApActivity.class.getName(), wifiStep("ap_step").getComponent().getClassName());
        // no Wi-Fi: asked to connect
        onWifi(null, 0);
        // Without Wi-Fi, step 5 shows a CommonDialog as soon as it starts.
        start(StepTo5Activity.class, flow("ez_step"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connected_wifi),
                ((TextView) lastCommonDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void b15_b26_ezPairingReportsRobot() throws Exception {
        signIn();
        // The robot is put on the stub before pairing starts, so EZ pairing finds it.
        String devId = TuyaNetwork.putRobot(E20, "Robot E20", DPS);
        StepTo6Activity pairing = start(StepTo6Activity.class, wifiStep("ez_step"));
        assertEquals(String.format(pairing.getString(R.string.step), "6"), title(pairing));
        // Two seconds are enough for the stub robot to join: the linked toast, the guide page and
        // the current device follow.
        idleFor(2);
        assertEquals(pairing.getString(R.string.linked), ShadowToast.getTextOfLatestToast());
        assertEquals(GuidePageActivity.class.getName(), nextStarted(pairing).getComponent().getClassName());
        assertEquals(devId, Constant.deviceBean.getDevId());
        assertNotNull(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        // B26: the maker's server learns of the robot
        for (int i = 0; i < 50 && !PrefUtil.getDefault().getString("deviceIdList", "").contains(devId); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(PrefUtil.getDefault().getString("deviceIdList", "").contains(devId)); // not sent again
        // The server records the robot's id, its model name and the signed-in user's email.
        Map<String, Object> sent = server.getUserDevices().get(0);
        assertEquals(devId, sent.get("ls_deviceid"));
        assertEquals("E20", sent.get("ls_model"));
        assertEquals(EMAIL, sent.get("ls_email"));
    }

    @Test
    public void b15_stepRowsShowOnlyTheirOwnState() {
        signIn();
        StepTo6Activity pairing = start(StepTo6Activity.class, wifiStep("ez_step"));
        RecyclerView rows = pairing.findViewById(R.id.rv_conn);
        List<ConnRobotBean> steps = new ConnRobotBean().getConnRobotList(pairing);
        // Status 1 marks step 1 as running, while steps 2 and 3 keep their default state.
        steps.get(0).setStatus(1); // step 1 runs, steps 2 and 3 wait
        ((ConnRobotAdapter) rows.getAdapter()).setNewData(steps);
        laidOut(rows);
        // The running row's title has no background, while a waiting row's title has one.
        assertNull(rows.getChildAt(0).findViewById(R.id.tv_title).getBackground());
        assertNotNull(rows.getChildAt(1).findViewById(R.id.tv_title).getBackground());
        // the running step's row reused for a waiting step: its number, without the spinner
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Binding position 2 into the running row's holder must show the number 3 and clear the
        // spinner's background.
        rows.getAdapter().bindViewHolder(first, 2);
        assertEquals("3", ((TextView) first.itemView.findViewById(R.id.tv_state)).getText().toString());
        assertNull(first.itemView.findViewById(R.id.tv_state).getBackground());
    }

    @Test
    public void b26_submissionTellsItsOutcome() throws Exception {
        signIn();
        // Constant.curPid is set because the submission reads the current product.
        Constant.curPid = E20;
        assertEquals(true, submit(pairRobot(E20, DPS)));
        // Port 1 on the local host refuses the connection, so the submission reports false.
        System.setProperty("app.server", "http://127.0.0.1:1"); // the maker's server cannot be reached
        assertEquals(false, submit(pairRobot(E20, DPS)));
    }

    /** Submits the robot to the maker's server; returns the outcome told, or null if none came. */
    private static Boolean submit(String devId) throws Exception {
        // A one-slot array holds the outcome, since the callback can only write to an effectively
        // final variable.
        final Boolean[] state = new Boolean[1];
        SubmitEquipmentRequest.getInstance().submitEquipment(RuntimeEnvironment.getApplication(), devId, ok -> state[0] = ok);
        // Polls up to 50 times 100 ms, idling between tries so main-thread callbacks run; null
        // means no outcome came in that time.
        for (int i = 0; i < 50 && state[0] == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return state[0];
    }

    @Test
    public void b15_b21_noRobotFailsAndRecovers() {
        signIn();
        StepTo6Activity pairing = start(StepTo6Activity.class, wifiStep("ez_step"));
        // No robot is put on the stub, and 92 seconds of idle clock let pairing give up and open
        // the failure screen.
        idleFor(92);
        Intent fail = nextStarted(pairing);
        assertEquals(SetNetFailActivity.class.getName(), fail.getComponent().getClassName());
        // B21: switch to AP mode, start over, test the Wi-Fi
        SetNetFailActivity failed = start(SetNetFailActivity.class, fail);
        assertEquals(failed.getString(R.string.manually_conn_wifi), text(failed, R.id.btn_next));
        clickFor(failed, R.id.tv_connectivity_test, ConnectivityTestActivity.class);
        // The failure screen's main button starts over in AP mode, from step 1.
        assertEquals("ap_step", flagOf(clickFor(failed, R.id.btn_next, StepTo1Activity.class)));
        failed = start(SetNetFailActivity.class, flow("ez_step"));
        // From a failure that started as EZ, Try again goes back to choosing a method.
        clickFor(failed, R.id.btn_try, ChooseNormalOrBluetoothActivity.class);
    }

    @Test
    public void b16_apPairing() throws Exception {
        signIn();
        Intent ap = wifiStep("ap_step");
        // The robot is put on the stub only after step 5, before the AP step opens.
        TuyaNetwork.putRobot(E20, "Robot E20", DPS);
        onWifi(null, 0);
        StepApActivity step = start(StepApActivity.class, ap);
        // on no Wi-Fi: the tap opens the phone's Wi-Fi settings
        assertEquals(Settings.ACTION_WIFI_SETTINGS, clickAction(step, R.id.ll_wifi_setting));
        // "Smart-1A2B" stands for the robot's hotspot; starting the screen again pairs, goes home
        // and sets the product.
        onWifi("Smart-1A2B", 2437); // the user joins the robot's hotspot and comes back
        step = start(StepApActivity.class, ap);
        idleFor(2);
        assertEquals(step.getString(R.string.linked), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(step).getComponent().getClassName());
        assertEquals(E20, Constant.curPid);
    }

    @Test
    public void b16_apPairingRunsOnceWhenCheckedAgain() throws Exception {
        signIn();
        StepApActivity step = start(StepApActivity.class, wifiStep("ap_step"));
        onWifi("Smart-1A2B", 2437);
        // On the robot's hotspot the same tap starts pairing instead of opening the settings.
        step.findViewById(R.id.ll_wifi_setting).performClick(); // on the robot's hotspot: pairing starts
        // onResume checks the Wi-Fi again while pairing still runs.
        ReflectionHelpers.callInstanceMethod(step, "onResume"); // back on the screen while it runs: checked again
        // No robot is put on the stub, so 100 seconds of idle clock end in failure.
        idleFor(100); // no robot answers
        assertEquals(SetNetFailActivity.class.getName(), nextStarted(step).getComponent().getClassName());
        assertNull(nextStarted(step)); // the failure is reported once
    }

    private static String clickAction(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // Returns the action of the started intent, such as a settings screen's action.
        return nextStarted(a).getAction();
    }

    @Test
    public void b17_b18_bluetoothScanAndPair() {
        signIn();
        String devId = TuyaNetwork.putRobot(E20, "Robot BLE", DPS);
        // The robot must be shown over Bluetooth for the scan to list it.
        TuyaNetwork.showOnBle(devId);
        SearchBluetoothRobotActivity search = start(SearchBluetoothRobotActivity.class, wifiStep("bluetooth_step"));
        assertEquals(String.format(search.getString(R.string.step_bluetooth), "6"), title(search));
        // Two seconds let the scan find the robot and read its name.
        idleFor(2);
        RecyclerView list = laidOut(search.findViewById(R.id.recyclerview));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Robot BLE", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent next = nextStarted(search);
        assertEquals("bluetooth_step", flagOf(next));
        StepTo6Activity pairing = start(StepTo6Activity.class, next);
        // The pairing screen keeps the Bluetooth numbering, step 7.
        assertEquals(String.format(search.getString(R.string.step_bluetooth), "7"), title(pairing));
        idleFor(2);
        assertEquals(devId, Constant.deviceBean.getDevId());
        assertEquals(pairing.getString(R.string.linked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b17_bluetoothRowPairsTheRobotItShows() throws Exception {
        signIn();
        SearchBluetoothRobotActivity search = start(SearchBluetoothRobotActivity.class, wifiStep("bluetooth_step"));
        idleFor(2);
        // a robot is found, then goes out of reach before its details are read
        TuyaNetwork.showOnBle(TuyaNetwork.putRobot(E20, "Robot gone", DPS));
        // The stub's private static list of robots is cleared through reflection, so the robot
        // just shown has no details left to read.
        Field robots = Class.forName("com.tuya.smart.stub.Cloud").getDeclaredField("robots");
        robots.setAccessible(true);
        ((List<?>) robots.get(null)).clear();
        String devId = TuyaNetwork.putRobot(E20, "Robot BLE", DPS);
        TuyaNetwork.showOnBle(devId);
        idle();
        RecyclerView list = laidOut(search.findViewById(R.id.recyclerview));
        // Only the robot whose details were read is listed, and tapping the row pairs that robot.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        start(StepTo6Activity.class, nextStarted(search));
        idleFor(2);
        assertEquals(devId, Constant.deviceBean.getDevId());
    }

    @Test
    public void b17_b19_b20_bluetoothOffAndWifiFallback() {
        signIn();
        // With Bluetooth off, the scan screen sends the user to the screen that asks to turn it
        // on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Intent scan = wifiStep("bluetooth_step");
        SearchBluetoothRobotActivity search = start(SearchBluetoothRobotActivity.class, scan);
        idleFor(2);
        Intent open = nextStarted(search);
        assertEquals(BluetoothOpenActivity.class.getName(), open.getComponent().getClassName());
        // B20
        BluetoothOpenActivity bt = start(BluetoothOpenActivity.class, open);
        // Try again opens the phone's Bluetooth settings.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, clickAction(bt, R.id.btn_try));
        Intent wifi = clickFor(bt, R.id.btn_next, StepTo5Activity.class);
        assertEquals("ez_step", flagOf(wifi));
        // The Wi-Fi fallback goes back to step 5 as EZ, with bluetoothType 4 in the bundle.
        assertEquals(4, wifi.getBundleExtra("ModelData").getInt("bluetoothType"));
        // the user turns Bluetooth on: the scan starts and finds the robot
        String devId = TuyaNetwork.putRobot(E20, "Robot BLE", DPS);
        TuyaNetwork.showOnBle(devId);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The state-changed broadcast tells the open scan screen that Bluetooth is on, so it scans
        // and lists the robot.
        search.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // B19: pair over Wi-Fi instead
        Intent ez = clickFor(search, R.id.tv_go_wifi, StepTo6Activity.class);
        assertEquals("ez_step", flagOf(ez));
        StepTo6Activity pairing = start(StepTo6Activity.class, ez);
        // The title keeps the Bluetooth numbering even though the flag is now ez_step.
        assertEquals(String.format(pairing.getString(R.string.step_bluetooth), "7"), title(pairing));
        idleFor(2);
        assertEquals(E20, Constant.curPid);
    }

    @Test
    public void b22_b23_legacySeriesAndGuide() {
        Context app = RuntimeEnvironment.getApplication();
        // GPS is on, so the legacy list opens the setup screens directly.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddDevieActivity add = start(AddDevieActivity.class, new Intent());
        RecyclerView grid = laidOut(add.findViewById(R.id.recyclerView));
        // The first series opens the two-tab guide, and the second starts the step screens in AP
        // mode.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SetNetWorkStepActivity.class.getName(), nextStarted(add).getComponent().getClassName());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent laser = nextStarted(add);
        assertEquals(StepTo1Activity.class.getName(), laser.getComponent().getClassName());
        assertEquals("ap_step", flagOf(laser));
        // B23: the two guide tabs
        SetNetWorkStepActivity guide = start(SetNetWorkStepActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The two tabs are EZ mode and compatibility mode.
        assertEquals(app.getString(R.string.ez_mode), pager.getAdapter().getPageTitle(0));
        assertEquals(app.getString(R.string.compatibility_mode), pager.getAdapter().getPageTitle(1));
        // Confirming on the EZ tab starts ez_step, and the help link opens the ez_flash page in a
        // web view.
        guide.findViewById(R.id.btn_comfirm).performClick();
        idle();
        assertEquals("ez_step", flagOf(nextStarted(guide)));
        guide.findViewById(R.id.tv_help).performClick();
        idle();
        Intent help = nextStarted(guide);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(app.getString(R.string.ez_flash), help.getStringExtra("param_url"));
        pager.setCurrentItem(1);
        idle();
        // The AP page's own confirm button is clicked; it starts ap_step.
        View apPage = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        apPage.findViewById(R.id.btn_comfirm).performClick();
        idle();
        assertEquals("ap_step", flagOf(nextStarted(guide)));
        // GPS off: location settings first
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(add).getAction());
    }

    @Test
    public void b24_successScreenGoesHome() {
        SetNetSuccessActivity done = start(SetNetSuccessActivity.class, new Intent());
        // After four seconds of idle clock the success screen opens home and closes itself.
        idleFor(4);
        assertEquals(HomeActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
