/*
 * Robolectric tests that drive the robot control screens against a stubbed Tuya network and check
 * the commands the app sends and what the views show. Each test signs in and pairs a simulated
 * robot with a starting data-point map. It sets the firmware, starts HomeActivity, and then clicks
 * or touches views, or pushes robot reports through TuyaNetwork. The assertions read the paired
 * device's dps, so a command the app sends is checked by the value it leaves there. The fields
 * devId, home and mcuVersion are shared by the helpers, and each action is followed by idle or
 * idleFor before anything is asserted.
 */
package com.ls.conga1990.jobs.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.MachineActivity;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.fragment.ChargingFragment;
import com.ls.conga1990.fragment.ControlFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.ESeriesMapPresenter;
import com.ls.conga1990.presenter.IESeriesMapView;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.ChargingDialog;
import com.ls.conga1990.widget.ESeriesMapView;
import com.ls.conga1990.widget.ESeriesModelSelectionDialog;
import com.ls.conga1990.widget.FaultDialog;
import com.ls.conga1990.widget.MenuViewItem;
import com.ls.conga1990.widget.ModelSelectionView;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.NumberPickerView;
import com.ls.conga1990.widget.OfflineDialog;
import com.ls.conga1990.widget.SwitchDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaNetwork;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robot control C1–C12, C14–C16: the robot tab of the home screen (ControlFragment) and what it opens on an
 * E-series robot, the older gyroscope robots' own screen, and the dock type screen.
 */
public class ControlTest extends AppTest {
    /**
     * Product id of the D200 robot. It is used both to pair the robot in openMachine and to set
     * Constant.curPid in d200CleanModeIsNamed.
     */
    private static final String D200 = "conga1990d200pid";
    private String devId;
    private HomeActivity home;
    /**
     * MCU firmware version given to every paired robot in openHome. A test that needs another
     * version must set it before openHome or fromMenu runs, as
     * quickCleanOnFirmware101SendsModeFanWater does with "1.0.1".
     */
    private String mcuVersion = "1.0.0";

    /**
     * Builds a map from alternating key and value arguments, and each key must be a String or the
     * cast fails. For example, dps("101", "SLEEP", "108", 80) gives {101=SLEEP, 108=80}. An odd
     * count throws on kv[i + 1], and a repeated key keeps its last value.
     */
    private static Map<String, Object> dps(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Signs in, pairs an E20 in the given state (idle and docked when cleaning is false) and opens home. */
    private void openHome(boolean cleaning) {
        // In these maps, as the tests read them, 101 is the state, 102 the mode, 108 the battery,
        // 107 the minutes shown, 17 the fault, 104 the fan, 117 the water and 121 whether the mop
        // is fitted. The idle map reports the robot as docked and charging with no mode.
        openHome(E20, cleaning
                ? dps("101", "CLEANING", "102", "clean_auto", "112", "1", "108", 60, "107", 25, "17", 0, "14", 30, "104", "FANNORAM", "117", "LOW", "121", true)
                : dps("101", "CHARGING_STA", "102", "null", "112", "0", "108", 80, "107", 0, "17", 0, "14", 0, "104", "FANNORAM", "117", "LOW", "121", true));
    }

    /**
     * The firmware can only be set after pairing, because it needs the new devId. It is set before
     * HomeActivity starts, so the home screen opens with that version in place.
     */
    private void openHome(String pid, Map<String, Object> dps) {
        signIn();
        devId = pairRobot(pid, dps);
        TuyaNetwork.setFirmware(devId, "1.0.0", mcuVersion, null, null);
        home = start(HomeActivity.class, null);
        idleFor(2);
    }

    /**
     * Returns null for a data point that was never set or sent. findRobotAsksThenBeeps relies on
     * this to show that nothing went out before the user confirmed.
     */
    private Object dp(String id) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get(id);
    }

    /**
     * Pushes the given data points as a report from the robot, then idles one step so the screens
     * can react before the caller asserts.
     */
    private void report(Object... kv) {
        TuyaNetwork.reportDps(devId, dps(kv));
        idleFor(1);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idleFor(1);
    }

    private void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Finds the robot tab among home's fragments by its type and fails the test with an
     * AssertionError if the tab is missing.
     */
    private ControlFragment control() {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ControlFragment) return (ControlFragment) f;
        throw new AssertionError("no ControlFragment");
    }

    /** The dialog fragment the robot tab shows (tag "df"). */
    private DialogFragment shown() {
        // Returns null when the robot tab shows no dialog under the tag "df".
        return (DialogFragment) control().getChildFragmentManager().findFragmentByTag("df");
    }

    /**
     * Sends only an ACTION_DOWN, offset from the pad's centre, with no move events. For example,
     * dy = -height/3 touches above the centre, which the tests expect to send MoveForward. A
     * second drag is another DOWN with no UP in between.
     */
    private static void drag(View pad, float dx, float dy) {
        float cx = pad.getWidth() / 2f, cy = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + dx, cy + dy, 0));
        idle();
    }

    /**
     * Lifts the finger at the pad's centre, which the tests expect to send "stop".
     */
    private static void release(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pad.getWidth() / 2f, pad.getHeight() / 2f, 0));
        idle();
    }

    private String s(int id) {
        return home.getString(id);
    }

    @Test
    public void homeShowsLiveStatusAndOffline() {   // C1
        openHome(false);
        assertEquals(s(R.string.charging), text(R.id.tv_state));
        assertTrue(home.findViewById(R.id.iv_thunder).isShown());
        // Battery 80 on the idle map is expected to show the third battery drawable. Further down,
        // the report of 15 is expected to show the first.
        assertEquals(R.drawable.ic_battery_3, shadowOf(((ImageView) home.findViewById(R.id.iv_battery)).getDrawable()).getCreatedFromResId());
        assertFalse(home.findViewById(R.id.fl_recharge).isClickable());   // no docking while charging

        report("101", "CLEANING", "102", "clean_wall", "112", "1", "107", 25, "108", 15);
        assertEquals(s(R.string.edges_clear), text(R.id.tv_title));
        assertEquals(s(R.string.cleaning), text(R.id.tv_state));
        // Data point 107 is shown as minutes, so the reported 25 appears as "25min".
        assertEquals("25min", text(R.id.tv_clean_area));
        assertFalse(home.findViewById(R.id.iv_thunder).isShown());
        assertTrue(home.findViewById(R.id.iv_configuration).isShown());
        assertEquals(R.drawable.ic_battery_1, shadowOf(((ImageView) home.findViewById(R.id.iv_battery)).getDrawable()).getCreatedFromResId());

        TuyaNetwork.setOnline(devId, false);
        idleFor(1);
        assertEquals(s(R.string.offline), text(R.id.tv_state));
        assertTrue(shown() instanceof OfflineDialog);
    }

    @Test
    public void faultShowsDialogAndFreezesState() {   // C2
        openHome(true);
        // Fault code 4 opens a fault dialog titled with the wheel fault string.
        report("17", 4);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FaultDialog && d.isShowing());
        assertEquals(s(R.string.fault_whl), ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        // While the fault dialog is showing, a new state report does not change the state text.
        report("101", "SLEEP");
        assertEquals(s(R.string.cleaning), text(R.id.tv_state));
        click(d.getWindow().getDecorView(), R.id.btn_ok);
        assertFalse(d.isShowing());
        // The state text moves on only after the dialog is dismissed, the fault is reported back
        // to 0 and a fresh state arrives.
        report("17", 0);
        report("101", "SLEEP");
        assertEquals(s(R.string.clean_mode_wait), text(R.id.tv_state));
    }

    @Test
    public void standbyButtonStopsCleaning() {   // C4
        openHome(true);
        // The standby button is selected while the robot is cleaning. Clicking it sends "0" on
        // data point 112 and clears the selection.
        assertTrue(home.findViewById(R.id.fl_standby).isSelected());
        click(home, R.id.fl_standby);
        assertEquals("0", dp("112"));
        assertFalse(home.findViewById(R.id.fl_standby).isSelected());
    }

    @Test
    public void rechargeSendsHomeThenCancels() {   // C5
        openHome(true);
        report("101", "CLEANING");
        // The first tap sends "find_sta" as the mode and marks the robot as recharging. A second
        // tap cancels this by sending "0" on 112.
        click(home, R.id.fl_recharge);
        assertEquals("find_sta", dp("102"));
        assertTrue(home.findViewById(R.id.iv_recharge).isSelected());
        assertEquals(s(R.string.recharging), text(R.id.tv_state));
        click(home, R.id.fl_recharge);
        assertEquals("0", dp("112"));
    }

    @Test
    public void findRobotAsksThenBeeps() {   // C6
        openHome(false);
        click(home, R.id.iv_find_robot);
        assertNull(dp("116"));
        // The beep on data point 116 is sent only when the confirm button of the dialog is
        // pressed.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm);
        assertEquals(true, dp("116"));
    }

    @Test
    public void joystickDrivesAndStops() {   // C7
        openHome(false);
        View pad = home.findViewById(R.id.rk_view);
        drag(pad, 0, -pad.getHeight() / 3f);
        assertEquals("MoveForward", dp("105"));
        drag(pad, pad.getWidth() / 3f, 0);
        assertEquals("MoveRight", dp("105"));
        release(pad);
        assertEquals("stop", dp("105"));
    }

    @Test
    public void suctionAndWaterFromCleaningSettings() {   // C9, C10
        openHome(true);
        click(home, R.id.iv_configuration);
        View dialog = shown().getView();
        assertTrue(shown() instanceof ESeriesModelSelectionDialog);
        assertEquals(s(R.string.normal), ((TextView) dialog.findViewById(R.id.tv_suction)).getText().toString());
        ViewGroup fan = dialog.findViewById(R.id.ms_suction);
        // The fourth tile in the suction row, at index 3, sends FANMAX and renames the suction
        // label to turbo. The fourth tile in the water row sends HIGH.
        fan.getChildAt(3).performClick();
        idleFor(1);
        assertEquals("FANMAX", dp("104"));
        assertEquals(s(R.string.turbo), ((TextView) dialog.findViewById(R.id.tv_suction)).getText().toString());
        ViewGroup water = dialog.findViewById(R.id.ms_drag_water);
        water.getChildAt(3).performClick();
        idleFor(1);
        assertEquals("HIGH", dp("117"));
        assertEquals(s(R.string.high), ((TextView) dialog.findViewById(R.id.tv_drag_water)).getText().toString());

        report("121", false);   // the mop is taken off: water can't be set
        // With the mop reported off, tapping a water tile leaves 117 at HIGH and opens a fault
        // dialog about the missing mop.
        water.getChildAt(1).performClick();
        idleFor(1);
        assertEquals("HIGH", dp("117"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof FaultDialog && d.isShowing());
        assertEquals(s(R.string.no_mop_installed), ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void cleaningModeChosenWhileCleaning() {   // C11
        openHome(true);
        click(home, R.id.iv_configuration);
        View dialog = shown().getView();
        click(dialog, R.id.rl_clear_model);
        // The test takes the intent that home started and launches that activity itself.
        Intent next = nextStarted(home);
        FragmentManagerActivity modes = start(FragmentManagerActivity.class, next);
        idle();
        ViewGroup list = modes.findViewById(R.id.rv_clear_model);
        list.getChildAt(3).performClick();   // spot
        // The right toolbar button confirms the chosen mode. It sends clean_spot, finishes the
        // modes screen, and makes both the settings dialog and the home title show the spiral
        // name.
        click(modes, R.id.tb_tv_right);
        assertEquals("clean_spot", dp("102"));
        assertTrue(modes.isFinishing());
        assertEquals(s(R.string.spiral_clear), ((TextView) dialog.findViewById(R.id.tv_clear_model)).getText().toString());
        assertEquals(s(R.string.spiral_clear), text(R.id.tv_title));
    }

    /** Opens the shortcut menu with the start button of an idle robot and taps one entry. */
    private FragmentManagerActivity fromMenu(int entry) {
        // On an idle robot, the start button opens the SwitchDialog menu rather than sending a
        // command. The entry tapped there then starts a FragmentManagerActivity, which this helper
        // launches and returns.
        openHome(false);
        click(home, R.id.fl_standby);
        assertTrue(shown() instanceof SwitchDialog);
        click(shown().getView(), entry);
        Intent next = nextStarted(home);
        FragmentManagerActivity screen = start(FragmentManagerActivity.class, next);
        idle();
        return screen;
    }

    @Test
    public void modeTilesAndMenuItemsTakeTheirSize() {   // C9, C10: the tile rows of the cleaning settings
        Context context = RuntimeEnvironment.getApplication();
        // The expected width assumes laidOut gives the row 480 px. With three visible tiles that
        // is 480 / 3 = 160 px each, minus 3 dp converted to pixels.
        ModelSelectionView tiles = new ModelSelectionView(context).setModelType(ModelSelectionView.SUCTION).setChildVisibility(3);
        laidOut(tiles);
        assertEquals(480 / 3 - ModelSelectionView.dip2px(context, 3), tiles.getChildAt(0).getLayoutParams().width);
        // a menu item laid out larger than its picture, pressed near its corner
        MenuViewItem item = new MenuViewItem(context);
        // The background picture is 10 by 10 px, while the item is laid out at 100 by 100. A press
        // at (95, 95) lies outside the picture, and the item is expected not to consume it.
        item.setBackground(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        item.layout(0, 0, 100, 100);
        assertFalse(item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 95, 95, 0)));
    }

    @Test
    public void menuOpensPlans() {   // C12
        FragmentManagerActivity plans = fromMenu(R.id.ll_select_plan);
        assertEquals(s(R.string.select_plan), ((TextView) plans.findViewById(R.id.tb_tv_title)).getText().toString());
    }

    @Test
    public void quickCleanSendsOneCommand() {   // C3
        FragmentManagerActivity quick = fromMenu(R.id.ll_quick_clean);
        assertEquals(s(R.string.auto_clear), ((TextView) quick.findViewById(R.id.tv_clear_model)).getText().toString());
        click(quick, R.id.btn_clean);
        // On the default "1.0.0" firmware, quick clean sends a single combined value, "0,1,0", on
        // data point 123, then closes its screen.
        assertEquals("0,1,0", dp("123"));
        assertTrue(quick.isFinishing());
    }

    @Test
    public void quickCleanOnFirmware101SendsModeFanWater() {   // C3, firmware branch
        // With firmware "1.0.1", quick clean instead sends the mode, fan and water on 102, 104 and
        // 117, and sends nothing on 123.
        mcuVersion = "1.0.1";
        FragmentManagerActivity quick = fromMenu(R.id.ll_quick_clean);
        click(quick, R.id.btn_clean);
        assertEquals("clean_auto", dp("102"));
        assertEquals("FANNORAM", dp("104"));
        assertEquals("LOW", dp("117"));
        assertNull(dp("123"));
    }

    @Test
    public void manualControlDrivesRobot() {   // C8
        FragmentManagerActivity manual = fromMenu(R.id.ll_manual_control);
        View pad = manual.findViewById(R.id.rk_view);
        // A touch one third of the width left of the centre is expected to send MoveLeft.
        drag(pad, -pad.getWidth() / 3f, 0);
        assertEquals("MoveLeft", dp("105"));
        release(pad);
        assertEquals("stop", dp("105"));
    }

    /** A D200 robot: home opens its own screen, which the user then works. */
    private MachineActivity openMachine() {
        // For a D200, home is expected to start MachineActivity by itself. The test checks the
        // started intent and launches it.
        openHome(D200, dps("2", false, "3", "smart", "5", "standby", "6", 70, "14", "normal", "18", 0));
        Intent next = nextStarted(home);
        assertEquals(MachineActivity.class.getName(), next.getComponent().getClassName());
        MachineActivity machine = start(MachineActivity.class, next);
        idleFor(1);
        return machine;
    }

    @Test
    public void gyroscopeScreenControlsRobot() {   // C15
        MachineActivity machine = openMachine();
        assertEquals("70%", ((TextView) machine.findViewById(R.id.tv_battery)).getText().toString());
        // The clean button sends true on data point 2. The arrow sends its direction on 4, and the
        // border and spot entries set the mode on 3. Find-robot sends true on 13, and the chosen
        // mode's tick marks are swapped.
        click(machine, R.id.iv_clean);
        assertEquals(true, dp("2"));
        assertTrue(machine.findViewById(R.id.iv_clean).isSelected());
        click(machine, R.id.iv_up);
        assertEquals("foward", dp("4"));
        click(machine, R.id.lay_border);
        assertEquals("wall_follow", dp("3"));
        assertTrue(machine.findViewById(R.id.iv_border).isSelected());
        click(machine, R.id.lay_model);   // the set panel
        click(machine, R.id.layout_spot);
        assertEquals("spiral", dp("3"));
        assertEquals(View.VISIBLE, machine.findViewById(R.id.iv_spot).getVisibility());
        assertEquals(View.GONE, machine.findViewById(R.id.iv_wall).getVisibility());
        click(machine, R.id.layout_find_robot);
        assertEquals(true, dp("13"));
        // For this robot, home's recharge button is expected to open the robot's own screen again
        // and to send no mode on 102.
        click(home, R.id.fl_recharge);   // the home tab under it leads to the robot's own screen
        assertEquals(MachineActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertNull(dp("102"));
    }

    @Test
    public void gyroscopeSuctionDialogSetsLevel() {   // C16
        MachineActivity machine = openMachine();
        click(machine, R.id.lay_suction);
        View dialog = ((DialogFragment) machine.getSupportFragmentManager().findFragmentByTag("df")).getView();
        // On the D200, the middle suction choice sends "strong" and silence sends "small". Only
        // the chosen row's tick stays visible.
        click(dialog, R.id.lay_middle);
        assertEquals("strong", dp("14"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_middle).getVisibility());
        click(dialog, R.id.lay_silence);   // D200 sends its "small" level for silence
        assertEquals("small", dp("14"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_silence).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_middle).getVisibility());
    }

    @Test
    public void d900UsesItsOwnFanAndWaterValues() {   // C15, C16 on the D900 table
        // The D900 uses numeric strings for fan and water, so its low suction sends "3" on 14.
        // Water is set through data point 101, where the third level sends "3".
        openHome("conga1990d900pid", dps("2", false, "3", "smart", "5", "standby", "6", 50, "14", "2", "101", "1"));
        MachineActivity machine = start(MachineActivity.class, nextStarted(home));
        idleFor(1);
        click(machine, R.id.lay_suction);
        View dialog = ((DialogFragment) machine.getSupportFragmentManager().findFragmentByTag("df")).getView();
        click(dialog, R.id.lay_low);
        assertEquals("3", dp("14"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_low).getVisibility());
        // The suction dialog is closed before the water panel is opened on the screen beneath it.
        click(dialog, R.id.iv_close);
        click(machine, R.id.lay_water);
        assertEquals(View.VISIBLE, machine.findViewById(R.id.layout_water).getVisibility());
        click(machine, R.id.layout_water_3);
        assertEquals("3", dp("101"));
        assertEquals(View.VISIBLE, machine.findViewById(R.id.iv_water_3).getVisibility());
        assertEquals(View.GONE, machine.findViewById(R.id.iv_water_1).getVisibility());
    }

    private FragmentManagerActivity chargingScreen(int type) {
        // Opens the dock type screen directly, through a NavigationManager build naming
        // ChargingFragment with the given type. The tests call it after openHome, so a robot is
        // already paired.
        Intent intent = new Intent().putExtra(NavigationManager.MODEL_DATA,
                new NavigationManager.Build().setFragmentId("ChargingFragment").setType(type));
        FragmentManagerActivity screen = start(FragmentManagerActivity.class, intent);
        idleFor(1);
        return screen;
    }

    @Test
    public void dockTypeDuringSetup() {   // C14, BIND
        openHome(false);
        FragmentManagerActivity screen = chargingScreen(ChargingFragment.BIND);
        ViewGroup list = screen.findViewById(R.id.rv_charging);
        // The second row, the auto-dust collector, sends "1" on 124 and opens a ChargingDialog.
        // During setup it also sends "3" on 125.
        list.getChildAt(1).performClick();   // auto-dust collector
        idleFor(1);
        assertEquals("1", dp("124"));
        ChargingFragment fragment = (ChargingFragment) screen.getSupportFragmentManager().findFragmentByTag("ChargingFragment");
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("df") instanceof ChargingDialog);
        assertEquals("3", dp("125"));   // setup fixes three emptyings
        // During setup, the back button does not close the screen. Only the next button moves on,
        // and it goes to HomeActivity.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        click(screen, R.id.btn_next);
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void dockSettingsFollowRobotReports() {   // C14, SET: 124/125 reports reach the screen
        openHome(false);
        // Dock values reported before the screen opens must already appear on it. The second row
        // shows the checked mark, and its picker starts at "2".
        report("124", "1", "125", "2");
        FragmentManagerActivity screen = chargingScreen(ChargingFragment.SET);
        ViewGroup list = screen.findViewById(R.id.rv_charging);
        assertEquals(R.drawable.ic_cheked_model, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv_cheked_model)).getDrawable()).getCreatedFromResId());
        list.getChildAt(1).performClick();
        idleFor(1);
        ChargingFragment fragment = (ChargingFragment) screen.getSupportFragmentManager().findFragmentByTag("ChargingFragment");
        View dialog = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("df")).getView();
        NumberPickerView picker = dialog.findViewById(R.id.picker_number);
        assertEquals("2", picker.getContentByCurrValue());
        // A later report on 125 moves the open picker to the new value.
        report("125", "1");
        assertEquals("1", picker.getContentByCurrValue());
    }

    @Test
    public void mapHistoryDrawsEveryPage() {   // the cloud gives the history 500 chunks a page
        signIn();
        devId = pairRobot(E20, dps("101", "CHARGING_STA", "108", 80));
        // Posts 501 map chunks, one more than the cloud's page of 500, so a second page is needed.
        // The index is written as two hex bytes, low then high, before "02", so each chunk is
        // distinct. For example, i = 300 gives "2c0102".
        for (int i = 0; i < 501; i++) TuyaNetwork.reportMedia(devId, 1, String.format("%02x%02x02", i % 256, i / 256));
        Context app = RuntimeEnvironment.getApplication();
        Set<CoordinateBean> drawn = new HashSet<>();
        // A map view that only collects the floor points it is asked to draw. clearMap empties the
        // set, so the final count covers only what was drawn after the last clear.
        ESeriesMapView view = new ESeriesMapView(app, null) {
            @Override public void addPointMap(HashSet<CoordinateBean> walls, HashSet<CoordinateBean> floors, CoordinateBean robot, CoordinateBean dock) {
                drawn.addAll(floors);
            }
            @Override public void clearMap() {
                drawn.clear();
            }
        };
        // The presenter's callback to the screen is ignored, because only the drawn points are
        // checked.
        IESeriesMapView screen = show -> { };
        ESeriesMapPresenter map = new ESeriesMapPresenter();
        map.bindingView(app, screen, devId);
        map.setCleanMapView(view);
        map.setMapView(new MapView(app, null));
        map.resetLastMapPoint();
        idle();
        // All 501 distinct floor points are expected, so both pages must be drawn with no clearMap
        // call between them.
        assertEquals(501, drawn.size());
    }

    @Test
    public void d200CleanModeIsNamed() {
        // Sets the shared Constant.curPid so that getCleanModeName reads the mode from key "3" by
        // the D200's rules. Here wall_follow maps to the wall-cleaning name.
        Constant.curPid = D200;
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.ctrl_clean_wall), CommandUtils.getCleanModeName(app, "{\"3\":\"wall_follow\"}"));
    }
}
