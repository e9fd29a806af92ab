/*
 * Robolectric tests that sign in, pair robots through AppTest helpers, start HomeActivity and then
 * check the robot list, robot details, general settings and sharing against the SDK's device and
 * share data. Most tests follow one order: accounts are set up, robots are paired, startHome fills
 * the home field, and openRobots walks from the settings tab to the robots row. The helpers tap,
 * click and confirm each run pending tasks after their click, so the next assertion sees the
 * result. SDK data and the "devId" preference persist across steps within a test, which lets later
 * steps observe changes made by earlier ones.
 */
package com.ls.conga1990.jobs.pairing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddShareActivity;
import com.ls.conga1990.activity.ChooseNormalOrBluetoothActivity;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.ShareDeviceActivity;
import com.ls.conga1990.fragment.GeneralSettingsFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.fragment.RobotsDetFragment;
import com.ls.conga1990.fragment.RobotsFragment;
import com.ls.conga1990.fragment.SettingFragment;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MyEditText;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.stub.TuyaNetwork;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B1–B9, B25: the account's robots, their details and settings, sharing. */
public class RobotsTest extends AppTest {
    /**
     * Reuses PairingTest's data points, so robots paired here carry the same state as in the
     * pairing tests.
     */
    private static final java.util.Map<String, Object> DPS = PairingTest.DPS;
    private static final String BEN = "ben@example.com";
    /**
     * Set only by startHome; openRobots and the assertions read it, so startHome must run before
     * either.
     */
    private HomeActivity home;

    private HomeActivity startHome() {
        home = start(HomeActivity.class, new Intent());
        // Lets the home screen's asynchronous loading finish before any caller inspects it.
        idle();
        return home;
    }

    /** Two robots, the second one last chosen; the home screen started. */
    private String[] startWithTwoRobots() {
        signIn();
        String[] ids = {pairRobot(E20, DPS), pairRobot(E20, DPS)};
        // Saved before startHome because b1_b4 expects the home screen to restore this id as the
        // current robot.
        PrefUtil.getDefault().saveString("devId", ids[1]);
        startHome();
        return ids;
    }

    /** Settings tab, row "Robots": the robot list (several robots) or the robot's details. */
    private Fragment openRobots() {
        home.findViewById(R.id.rb_setting).performClick();
        idleFor(1);
        // Index 3 of home.fragments is taken to be the settings tab's fragment; the cast fails if
        // that order changes.
        SettingFragment settings = (SettingFragment) home.fragments.get(3);
        // Row 0 of the settings list is the Robots row; it shows the list with several robots and
        // the details with one.
        click(settings.getView().findViewById(R.id.rv_setting), 0);
        return top(settings);
    }

    private static Fragment top(Fragment parent) {
        java.util.List<Fragment> list = parent.getChildFragmentManager().getFragments();
        // The last fragment in the child manager is taken as the one the row just opened; an empty
        // list throws, since size - 1 is -1.
        return list.get(list.size() - 1);
    }

    private static void click(View list, int position) {
        ((RecyclerView) laidOut(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(1);
    }

    private static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idleFor(1);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Walks from the newest shown dialog backwards, so the most recent CommonDialog that is
        // still showing is confirmed and dismissed ones are skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d instanceof CommonDialog && d.isShowing()) {
                d.findViewById(R.id.btn_confirm).performClick();
                idleFor(1);
                return;
            }
        }
        // Fails the calling test when no confirmation dialog is open.
        throw new AssertionError("no dialog");
    }

    @Test
    public void b1_noRobotLeadsToPairing() {
        signIn();
        startHome();
        // With no robot, home forwards to the pairing choice and finishes itself.
        assertEquals(ChooseNormalOrBluetoothActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void b1_b4_startRestoresLastRobotAndSwitches() {
        String[] ids = startWithTwoRobots();
        String a = ids[0], b = ids[1];
        assertEquals(b, Constant.deviceBean.getDevId());
        // B3: two robots -> the list, current one marked connected
        Fragment robots = openRobots();
        assertTrue(robots instanceof RobotsFragment);
        RecyclerView rv = laidOut(robots.getView().findViewById(R.id.rv_robots));
        assertEquals(2, rv.getAdapter().getItemCount());
        // B4: connect the other robot
        int row = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_no_conect).getVisibility() == View.VISIBLE ? 0 : 1;
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_no_conect).performClick();
        idle();
        assertEquals(a, Constant.deviceBean.getDevId());
        assertEquals(a, PrefUtil.getDefault().getString("devId", null));
    }

    @Test
    public void b2_robotsAddedAndRemovedOnAnotherPhone() {
        String[] ids = startWithTwoRobots();
        String a = ids[0], b = ids[1];
        // Pairing after home has started models another phone; the list must grow to three without
        // any UI reload.
        pairRobot(E20, DPS); // paired on another phone: the list follows
        idle();
        assertEquals(3, DeviceManager.getInstance().getDeviceBeanList().size());
        // Leaves the robot tab first, so the later rb_robot check shows that removing the current
        // robot sends the app back to that tab.
        home.findViewById(R.id.rb_setting).performClick();
        TuyaNetwork.setOnline(a, false);
        idle();
        // Expects robot a to be the first entry, so its offline flag appears at index 0.
        assertFalse(DeviceManager.getInstance().getDeviceBeanList().get(0).getIsOnline());
        // Removing current robot b makes the app fall back to a, the only robot that is both
        // remaining and in the original pair.
        TuyaHomeSdk.newDeviceInstance(b).removeDevice(new IResultCallback() { // removed on another phone
            @Override public void onError(String code, String error) { }
            @Override public void onSuccess() { }
        });
        idle();
        assertEquals(a, Constant.deviceBean.getDevId());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_robot)).isChecked());
    }

    @Test
    public void b5_b6_detailsAndDelete() {
        signIn();
        String devId = pairRobot(E20, DPS);
        // Firmware data chosen so that the details show the new-firmware text asserted below.
        TuyaNetwork.setFirmware(devId, "1.0.0", "1.0.0", null, "1.1.0");
        startHome();
        Fragment det = openRobots();
        // With a single robot, openRobots lands on the details rather than the list.
        assertTrue(det instanceof RobotsDetFragment);
        assertEquals("Robot i6hy", text(det, R.id.tv_name));
        assertEquals(home.getString(R.string.connected), text(det, R.id.tv_connected));
        assertEquals(home.getString(R.string.new_firmware_version), text(det, R.id.tv_update_describe));
        // '+' adds a robot
        assertEquals(View.VISIBLE, det.getView().findViewById(R.id.tb_iv_right).getVisibility());
        det.getView().findViewById(R.id.tb_iv_right).performClick();
        assertEquals(ChooseNormalOrBluetoothActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // B6: delete
        tap(det, R.id.tv_delete_robot);
        // Deletion waits for confirmation; afterwards the robot is gone and, with none left, the
        // app forwards to pairing again.
        confirm();
        assertTrue(TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null);
        assertEquals(ChooseNormalOrBluetoothActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Registers a second account on the stand-in cloud; it is then the one logged in. */
    private static void register(String email) {
        TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode("34", email, new IResultCallback() {
            @Override public void onError(String code, String error) { }
            @Override public void onSuccess() { }
        });
        idle();
        // lastCode() supplies the code requested just above, so the two calls must stay in this
        // order with idle between them.
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail("34", email, PASSWORD, lastCode(), new IRegisterCallback() {
            @Override public void onSuccess(User user) { }
            @Override public void onError(String code, String error) { }
        });
        idle();
    }

    private static void login(String email) {
        // Switching accounts this way changes which devices the SDK data instance returns.
        TuyaHomeSdk.getUserInstance().loginWithEmail("34", email, PASSWORD, new ILoginCallback() {
            @Override public void onSuccess(User user) { }
            @Override public void onError(String code, String error) { }
        });
        idle();
    }

    @Test
    public void b6_leaveSharedRobot() {
        signIn();
        // Registering leaves BEN logged in, so the robot paired next belongs to BEN and is then
        // shared with the EMAIL account.
        register(BEN);
        String devId = pairRobot(E20, DPS);
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(0, "34", EMAIL, Collections.singletonList(devId),
                new ITuyaResultCallback<SharedUserInfoBean>() {
                    @Override public void onSuccess(SharedUserInfoBean result) { }
                    @Override public void onError(String code, String error) { }
                });
        idle();
        // As the EMAIL account the robot is only shared: the firmware and share rows are hidden,
        // and delete drops just this account's access.
        login(EMAIL);
        startHome();
        Fragment det = openRobots();
        assertEquals(View.GONE, det.getView().findViewById(R.id.rl_firmware).getVisibility());
        assertEquals(View.GONE, det.getView().findViewById(R.id.rl_share).getVisibility());
        tap(det, R.id.tv_delete_robot);
        confirm();
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        login(BEN);
        // Logging back in as the owner shows the robot still exists.
        assertNotNull(TuyaHomeSdk.getDataInstance().getDeviceBean(devId)); // still Ben's
    }

    @Test
    public void b7_b8_b9_generalSettings() {
        signIn();
        String devId = pairRobot(E20, DPS);
        startHome();
        Fragment det = openRobots();
        tap(det, R.id.rl_general_settings);
        // General settings opens as a child of the settings fragment, so top picks it up there.
        Fragment general = top((Fragment) home.fragments.get(3));
        assertTrue(general instanceof GeneralSettingsFragment);
        assertEquals(devId, text(general, R.id.tv_robot_id)); // B8
        // B7 rename
        tap(general, R.id.rl_name);
        // Robolectric records started intents without launching them, so the edit screen is
        // started by hand from the captured intent.
        Intent edit = nextStarted(home);
        assertEquals(FragmentManagerActivity.class.getName(), edit.getComponent().getClassName());
        FragmentManagerActivity fm = start(FragmentManagerActivity.class, edit);
        Fragment editName = fm.getSupportFragmentManager().findFragmentByTag("EditNameFragment");
        EditText et = ((MyEditText) editName.getView().findViewById(R.id.et_name)).getEditInput();
        et.setText("Kitchen 2");
        editName.getView().findViewById(R.id.tb_tv_right).performClick();
        idle();
        // A name containing a digit is rejected with the not_number_char dialog; the plain name is
        // then accepted and shown on the general screen as well.
        assertEquals(home.getString(R.string.not_number_char), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        et.setText("Kitchen");
        editName.getView().findViewById(R.id.tb_tv_right).performClick();
        idle();
        assertEquals("Kitchen", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName());
        assertEquals("Kitchen", text(general, R.id.tv_name));
        // B9 factory reset
        general.getView().findViewById(R.id.tb_tv_right).performClick();
        confirm();
        idle();
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
    }

    @Test
    public void b25_shareAndRevoke() {
        // BEN must exist before the signed-in account, which owns the robot, can share with it.
        register(BEN);
        signIn();
        String devId = pairRobot(E20, DPS);
        startHome();
        Fragment det = openRobots();
        tap(det, R.id.rl_share);
        Intent share = nextStarted(home);
        assertEquals(ShareDeviceActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(devId, share.getStringExtra("devId"));
        ShareDeviceActivity list = start(ShareDeviceActivity.class, share);
        list.findViewById(R.id.tv_add_share).performClick();
        idle();
        // The add button on the share list starts AddShareActivity, which is launched here from
        // the captured intent.
        AddShareActivity add = start(AddShareActivity.class, nextStarted(list));
        ((EditText) add.findViewById(R.id.et_account)).setText(BEN);
        add.findViewById(R.id.btn_add).performClick();
        idle();
        // A successful share finishes the add screen.
        assertTrue(add.isFinishing());
        // Restarted from the same intent so the list reloads and includes the new share.
        list = start(ShareDeviceActivity.class, share);
        idle();
        RecyclerView rv = laidOut(list.findViewById(R.id.recyclerView));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(String.format(list.getString(R.string.share_tips2), BEN), ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // A long press offers to revoke the share; confirming it leaves the list empty.
        row.performLongClick();
        confirm();
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void b25_shareListReloads() {
        register(BEN);
        register("cid@example.com");
        signIn();
        String devId = pairRobot(E20, DPS);
        for (String to : new String[]{BEN, "cid@example.com"})
            TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(0, "34", to, Collections.singletonList(devId), new ITuyaResultCallback<SharedUserInfoBean>() {
                @Override public void onSuccess(SharedUserInfoBean bean) { }
                // Throwing here makes a failed share fail the test instead of passing silently.
                @Override public void onError(String code, String error) { throw new AssertionError(error); }
            });
        idle();
        ShareDeviceActivity list = start(ShareDeviceActivity.class, new Intent().putExtra("devId", devId));
        idle();
        RecyclerView rv = laidOut(list.findViewById(R.id.recyclerView));
        assertEquals(2, rv.getAdapter().getItemCount());
        // the second share is long-pressed; before the dialog is confirmed the first is taken back and the list reloads
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        List<SharedUserInfoBean> shares = shares(devId);
        TuyaHomeSdk.getDeviceShareInstance().removeUserShare(shares.get(0).getMemeberId(), new IResultCallback() {
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
            @Override public void onSuccess() { }
        });
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idle();
        confirm();
        assertTrue(shares(devId).isEmpty());
        // a reload that fails ends, so the next pull reloads again
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(String code, String error) { }
        });
        idle();
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(refresh.autoRefresh());
    }

    private static List<SharedUserInfoBean> shares(String devId) {
        // A list holder is used because the callback can only add to an effectively final local.
        List<List<SharedUserInfoBean>> got = new java.util.ArrayList<>();
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override public void onSuccess(List<SharedUserInfoBean> result) { got.add(result); }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        // idle runs the callback first; if it never ran, get(0) throws instead of returning a
        // stale result.
        return got.get(0);
    }
}
