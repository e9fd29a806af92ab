/*
 * Checks that cleaning schedules are kept as the robot's cloud timers under the task "task01", and
 * that each screen reads and writes them correctly. Timers are seeded with addTimer, and after
 * each UI step they are read back with timers(), so every assertion compares the screen with what
 * the cloud holds. Newer robots list, add, edit, switch and delete schedules through the schedule
 * tab and FragmentManagerActivity screens, or through AddESeriesAppmtActivity. Older robots keep
 * exactly seven daily timers, which the plan screen rebuilds whenever it finds them missing or
 * stray. The picker index values and the seven-character loops strings show the mapping from
 * screen choices to stored timers.
 */
package com.ls.conga1990.jobs.records;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddESeriesAppmtActivity;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.MachineActivity;
import com.ls.conga1990.bean.RefreshData;
import com.ls.conga1990.utils.DateUtils;
import com.ls.conga1990.widget.NumberPickerView;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1–D8: cleaning schedules, kept as the robot's timers on the Tuya stand-in. */
public class SchedulesTest extends AppTest {
    /**
     * Set by pairE20 or pairRobot; timers() and addTimer use it, so a robot must be paired first.
     */
    private String devId;
    private HomeActivity home;

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * New schedules copy dps 102, 104 and 117 into their value, as
     * addScheduleWithPickedTimeAndDays asserts.
     */
    private void pairE20() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("102", "clean_auto"); dps.put("104", "FANNORAM");
        dps.put("117", "MEDIUM"); dps.put("108", 80); dps.put("14", 0); dps.put("107", 0);
        devId = pairRobot(E20, dps);
    }

    /** Opens the app on the schedule tab. */
    private void openScheduleTab() {
        home = start(HomeActivity.class, null);
        idle();
        ((RadioButton) home.findViewById(R.id.rb_schedule)).performClick();
        idle();
    }

    /**
     * Uses the same task name as addTimer and the app. A null list from the SDK becomes an empty
     * list, and idle() must deliver onSuccess before got[0] is read.
     */
    private List<Timer> timers() {
        final TimerTask[] got = new TimerTask[1];
        TuyaHomeSdk.getTimerInstance().getTimerList("task01", devId, TimerDeviceTypeEnum.DEVICE, new ITuyaDataCallback<TimerTask>() {
            @Override public void onSuccess(TimerTask t) { got[0] = t; }
            @Override public void onError(String c, String m) { throw new AssertionError(m); }
        });
        idle();
        return got[0].getTimerList() == null ? new ArrayList<>() : got[0].getTimerList();
    }

    /** A schedule set earlier (e.g. from another phone). */
    private void addTimer(String time, String loops, int status) {
        TuyaHomeSdk.getTimerInstance().addTimer(new TuyaTimerBuilder.Builder().taskName("task01").devId(devId)
                .deviceType(TimerDeviceTypeEnum.DEVICE).loops(loops).status(status).aliasName("Plan").appPush(true)
                .actions("{\"time\":\"" + time + "\",\"dps\":{\"102\":\"clean_wall\",\"104\":\"FANMAX\",\"117\":\"LOW\"}}").build(),
                new IResultCallback() {
                    @Override public void onError(String c, String m) { throw new AssertionError(m); }
                    @Override public void onSuccess() { }
                });
        idle();
    }

    private static View row(Activity a, int listId, int index) {
        // laidOut is needed so the rows exist as children.
        return ((RecyclerView) laidOut(a.findViewById(listId))).getChildAt(index);
    }

    /** The schedule tab's "no schedules" text (EmptyView toggles its child). */
    private int emptyView() {
        // Index 1 of the home fragments is the schedule tab.
        return ((ViewGroup) home.fragments.get(1).getView().findViewById(R.id.empty_view)).getChildAt(0).getVisibility();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static FragmentManagerActivity open(Activity from) {
        // idle() lets the started activity attach its fragment before the test looks up views.
        FragmentManagerActivity next = start(FragmentManagerActivity.class, nextStarted(from));
        idle();
        return next;
    }

    @Test
    public void scheduleTabListsTheRobotsTimers() {
        pairE20();
        addTimer("08:15", "0111110", 1);
        addTimer("10:00", "0000000", 0);
        openScheduleTab();
        View first = row(home, R.id.rv_schedules, 0);
        assertEquals("08:15", text(first, R.id.tv_time));
        assertEquals(home.getString(R.string.mon_to_fri), text(first, R.id.tv_week).trim());
        // The model text is built from the timer's dps: clean_wall, FANMAX and LOW read as
        // "Edges,Turbo,Low".
        assertEquals("Edges,Turbo,Low", text(first, R.id.tv_model));
        // The switch is selected for status 1 and not for status 0.
        assertTrue(first.findViewById(R.id.iv_switch).isSelected());
        View once = row(home, R.id.rv_schedules, 1);
        assertEquals(home.getString(R.string.execute_once), text(once, R.id.tv_week));
        assertFalse(once.findViewById(R.id.iv_switch).isSelected());
        assertEquals(View.GONE, emptyView());
    }

    @Test
    public void addScheduleWithPickedTimeAndDays() {
        pairE20();
        openScheduleTab();
        assertEquals(View.VISIBLE, emptyView());
        home.findViewById(R.id.tb_tv_right).performClick();
        FragmentManagerActivity add = open(home);
        // A new schedule starts at 09:30.
        assertEquals("09:30", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        idleFor(1);
        add.findViewById(R.id.rl_time).performClick();
        FragmentManagerActivity pick = open(add);
        ((NumberPickerView) pick.findViewById(R.id.picker_hours)).setPickedIndexRelativeToRaw(20);
        ((NumberPickerView) pick.findViewById(R.id.picker_minutes)).setPickedIndexRelativeToRaw(45);
        // On this picker, hours index 20 with minutes index 45 is expected to give 21:45.
        pick.findViewById(R.id.tb_tv_right).performClick();
        idle();
        assertTrue(pick.isFinishing());
        assertEquals("21:45", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        // Rows 0 and 6 are Monday and Sunday, which gives loops "1100000".
        row(add, R.id.rv_week, 0).performClick(); // Monday
        row(add, R.id.rv_week, 6).performClick(); // Sunday
        add.findViewById(R.id.tb_tv_right).performClick();
        idle();
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        Timer t = timers().get(0);
        assertEquals("1100000", t.getLoops());
        assertEquals("21:45", t.getTime());
        assertEquals(1, t.getStatus());
        // The new timer copies the robot's current dps 102, 104 and 117.
        assertEquals("{\"102\":\"clean_auto\",\"104\":\"FANNORAM\",\"117\":\"MEDIUM\"}", t.getValue());
        assertEquals("21:45", text(row(home, R.id.rv_schedules, 0), R.id.tv_time));
    }

    @Test
    public void editScheduleDaysAndSwitch() {
        pairE20();
        addTimer("08:15", "1000001", 0);
        openScheduleTab();
        // Tapping the row's content opens the edit screen with this timer loaded.
        row(home, R.id.rv_schedules, 0).findViewById(R.id.content).performClick();
        FragmentManagerActivity edit = open(home);
        assertEquals("08:15", ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(row(edit, R.id.rv_week, 6).findViewById(R.id.tv_week).isSelected()); // Sunday and Saturday come checked
        assertTrue(row(edit, R.id.rv_week, 5).findViewById(R.id.tv_week).isSelected());
        row(edit, R.id.rv_week, 5).performClick(); // no more Saturday
        row(edit, R.id.rv_week, 2).performClick(); // Wednesday
        edit.findViewById(R.id.iv_switch).performClick();
        edit.findViewById(R.id.tb_tv_right).performClick();
        idle();
        List<Timer> t = timers();
        assertEquals(1, t.size());
        // Sunday stays, Saturday at index 6 is cleared and Wednesday at index 3 is set, so
        // "1000001" becomes "1001000".
        assertEquals("1001000", t.get(0).getLoops());
        assertEquals("08:15", t.get(0).getTime());
        assertEquals(1, t.get(0).getStatus());
        // Editing keeps the timer's own dps, while the switch turned status 0 into 1.
        assertEquals("{\"102\":\"clean_wall\",\"104\":\"FANMAX\",\"117\":\"LOW\"}", t.get(0).getValue());
        assertTrue(row(home, R.id.rv_schedules, 0).findViewById(R.id.iv_switch).isSelected());
    }

    @Test
    public void switchThenDeleteSchedule() {
        pairE20();
        addTimer("08:15", "0111110", 1);
        openScheduleTab();
        // The switch in the list writes the timer's status to the cloud directly, without opening
        // the editor.
        row(home, R.id.rv_schedules, 0).findViewById(R.id.iv_switch).performClick();
        idle();
        assertEquals(0, timers().get(0).getStatus());
        assertFalse(row(home, R.id.rv_schedules, 0).findViewById(R.id.iv_switch).isSelected());
        // ll_delete removes the timer without a confirm step.
        row(home, R.id.rv_schedules, 0).findViewById(R.id.ll_delete).performClick();
        idle();
        assertTrue(timers().isEmpty());
        assertEquals(View.VISIBLE, emptyView());
    }

    @Test
    public void deletingAScheduleGoneFromTheCloudShowsTheError() {
        pairE20();
        addTimer("08:15", "0111110", 1);
        openScheduleTab();
        // Deletes the timer in the cloud only, so the list still shows a row whose id the cloud no
        // longer has.
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE,
                java.util.Collections.singletonList(timers().get(0).getTimerId()), TimerUpdateEnum.DELETE, new IResultCallback() {
                    @Override public void onError(String c, String m) { throw new AssertionError(m); }
                    @Override public void onSuccess() { }
                });
        row(home, R.id.rv_schedules, 0).findViewById(R.id.ll_delete).performClick();
        idle();
        // The toast joins the error code and the message with no separator.
        assertEquals("TIMER_NOT_EXISTThe timer does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityVersionAddsScheduleWithPickedTimeAndDays() {
        pairE20();
        openScheduleTab(); // the app has its robot and dp table
        // This screen takes its robot from the "devId" extra.
        AddESeriesAppmtActivity add = start(AddESeriesAppmtActivity.class,
                new android.content.Intent().putExtra("devId", devId));
        add.findViewById(R.id.lay_clean_time).performClick();
        idle();
        View dialog = dialog(add);
        ((NumberPickerView) dialog.findViewById(R.id.picker_hours)).setPickedIndexRelativeToRaw(15);
        ((NumberPickerView) dialog.findViewById(R.id.picker_minutes)).setPickedIndexRelativeToRaw(30);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Hours index 15 and minutes 30 show as "PM03:30" in 12-hour form but are saved as
        // "15:30".
        assertEquals("PM03:30", ((TextView) add.findViewById(R.id.tv_clean_time)).getText().toString());
        idleFor(1);
        add.findViewById(R.id.lay_week).performClick();
        idle();
        dialog = dialog(add);
        RecyclerView weeks = laidOut(dialog.findViewById(R.id.rv_week));
        weeks.getChildAt(0).performClick(); // Monday
        weeks.getChildAt(5).performClick(); // Saturday
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("Mon Sat", ((TextView) add.findViewById(R.id.tv_week)).getText().toString().trim());
        add.findViewById(R.id.tb_tv_right).performClick();
        idle();
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        Timer t = timers().get(0);
        assertEquals("15:30", t.getTime());
        // Monday at index 1 and Saturday at index 6 give "0100001".
        assertEquals("0100001", t.getLoops());
        assertTrue(add.isFinishing());
    }

    private static View dialog(FragmentActivity a) {
        // Both pickers on this screen are DialogFragments tagged "df". Their dialog window's decor
        // view holds the picker and confirm views, so this is called only after idle() has shown
        // the dialog.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("df");
        return d.getDialog().getWindow().getDecorView();
    }

    /** An older robot's plan screen with its seven schedules made, then all of them deleted on another phone. */
    private void olderRobotSchedulesDeleted() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("108", 60); dps.put("112", "0"); dps.put("102", "clean_auto");
        dps.put("14", 0); dps.put("107", 0);
        devId = pairRobot("conga1990d400pid", dps);
        home = start(HomeActivity.class, null);
        idle();
        MachineActivity machine = start(MachineActivity.class, nextStarted(home));
        // Opening the plan screen makes one timer per day for the older robot.
        machine.findViewById(R.id.lay_appoint).performClick();
        idle();
        assertEquals(7, timers().size());
        // Deletes every timer in the cloud while the plan screen stays open.
        for (Timer x : timers())
            TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE, java.util.Collections.singletonList(x.getTimerId()),
                    TimerUpdateEnum.DELETE, new IResultCallback() {
                        @Override public void onError(String c, String m) { throw new AssertionError(m); }
                        @Override public void onSuccess() { }
                    });
        idle();
    }

    @Test
    public void olderRobotsMakeTheirSchedulesAgain() {
        olderRobotSchedulesDeleted();
        // RefreshData makes the plan screen read the timers again; finding none, it makes all
        // seven again with every one switched off.
        EventBus.getDefault().post(new RefreshData());
        idle();
        List<Timer> t = timers();
        assertEquals(7, t.size());
        for (Timer x : t) assertEquals(0, x.getStatus());
    }

    @Test
    public void olderRobotsScheduleMakingStopsAtAFailure() {
        olderRobotSchedulesDeleted();
        EventBus.getDefault().post(new RefreshData());
        // the robot is removed on another phone while the plan screen reads its schedules
        new Handler(Looper.getMainLooper()).post(() -> TuyaHomeSdk.newDeviceInstance(devId).removeDevice(new IResultCallback() {
            @Override public void onError(String c, String m) { throw new AssertionError(m); }
            @Override public void onSuccess() { }
        }));
        // Runs at most 100 tasks one at a time. The looper must then be empty, so the rebuild
        // stops after the failure instead of posting more work.
        for (int k = 0; k < 100; k++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void olderRobotsHaveSevenDailySchedules() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("108", 60); dps.put("112", "0"); dps.put("102", "clean_auto");
        dps.put("14", 0); dps.put("107", 0);
        devId = pairRobot("conga1990d400pid", dps);
        addTimer("10:00", "0000000", 1); // a stray one: the seven are rebuilt
        home = start(HomeActivity.class, null);
        idle();
        MachineActivity machine = start(MachineActivity.class, nextStarted(home));
        machine.findViewById(R.id.lay_appoint).performClick();
        idle();
        List<Timer> t = timers();
        // The stray timer is gone and only the seven daily ones remain.
        assertEquals(7, t.size());
        View monday = row(machine, R.id.recyclerView, 0);
        assertEquals("Mon", text(monday, R.id.tv_date).trim());
        // Monday is the first row and defaults to 09:00, switched off.
        assertEquals("AM09:00", text(monday, R.id.tv_am) + text(monday, R.id.tv_time));
        assertFalse(((com.suke.widget.SwitchButton) monday.findViewById(R.id.switch_icon)).isChecked());
        monday.findViewById(R.id.switch_icon).performClick();
        idle();
        // Switching Monday on sets status 1 on the timer whose loops is "0100000".
        for (Timer x : timers()) if (x.getLoops().equals("0100000")) assertEquals(1, x.getStatus());
        monday.performClick();
        idle();
        View dialog = dialog(machine);
        ((NumberPickerView) dialog.findViewById(R.id.picker_hours)).setPickedIndexRelativeToRaw(7);
        ((NumberPickerView) dialog.findViewById(R.id.picker_minutes)).setPickedIndexRelativeToRaw(5);
        // Hours index 7 with minutes index 5 is expected to save 07:05 to Monday's timer.
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        for (Timer x : timers()) if (x.getLoops().equals("0100000")) assertEquals("07:05", x.getTime());
        // the list read again puts the rows in other holders: no other day is switched on
        for (Timer x : timers()) assertEquals(x.getLoops(), x.getLoops().equals("0100000") ? 1 : 0, x.getStatus());
        monday = row(machine, R.id.recyclerView, 0);
        // After the reload, the first row shows the new time.
        assertEquals("AM07:05", text(monday, R.id.tv_am) + text(monday, R.id.tv_time));
    }

    @Test
    public void noonIsPmAndOneOclockIsWhole() {
        Calendar noon = Calendar.getInstance();
        // Calendar.getInstance keeps the current milliseconds, and dividing by 1000 gives the
        // seconds isAM takes here. 12:30 must count as PM.
        noon.set(2024, Calendar.MARCH, 4, 12, 30, 0);
        assertFalse(DateUtils.isAM(noon.getTimeInMillis() / 1000));
        // 3600 seconds formats as "AM01:00".
        assertEquals("AM01:00", DateUtils.timeConversionAtThe(3600));
    }
}
