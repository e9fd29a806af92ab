/*
 * Covers the cleaning history of newer robots and the record list and map screens of older robots,
 * all driven by dp reports sent before the UI starts. Newer robots report each clean as dp 120,
 * and the history tab lists them, pages them and deletes them one at a time or all together. Older
 * robots report dp 15 records plus map media, and a tap on a record opens its map while a long
 * press deletes it. cloudRecords asks the cloud API directly, so deletions are checked where they
 * are stored, not only in the list. touch() controls the hold time, which is what separates a tap
 * from a long press.
 */
package com.ls.conga1990.jobs.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.CleanRecordActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.MachineActivity;
import com.ls.conga1990.activity.MapRecordActivity;
import com.ls.conga1990.widget.ESeriesMapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.stub.TuyaNetwork;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1–E5: cleaning history and the maps of past cleans, from what the robot reported to the cloud. */
public class RecordsTest extends AppTest {
    /**
     * Set by pairRobot in each test; cloudRecords queries this robot.
     */
    private String devId;
    private HomeActivity home;

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Every clean is reported as dp 120 before the home screen starts, so the history tab finds
     * all of them on its first load.
     */
    private void openHistoryTab(String... cleans) {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("102", "clean_auto"); dps.put("108", 80); dps.put("14", 0); dps.put("107", 0);
        devId = pairRobot(E20, dps);
        for (String clean : cleans) TuyaNetwork.reportDps(devId, Collections.singletonMap("120", clean));
        idle();
        home = start(HomeActivity.class, null);
        idle();
        ((RadioButton) home.findViewById(R.id.rb_cleaning_record)).performClick();
        idle();
    }

    /** The history tab's own views (every tab has a title bar and an empty view). */
    private View tab() {
        // Index 2 of the home fragments is the history tab.
        return home.fragments.get(2).getView();
    }

    /** A finger on the row's content: a tap, or a long-press when held. */
    private static void touch(View row, long holdMs) {
        // Both events share the down time t, and the up event is stamped t + holdMs. The main
        // looper is advanced by holdMs between them, so a pending long-press callback can fire.
        // The tests use 50 ms as a tap and 1000 ms as a long press.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
    }

    private static RecyclerView list(View a, int id) {
        // laidOut is needed so that getChildCount and getChildAt see the rows.
        return laidOut(a.findViewById(id));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the first 100 history records of one dp straight from the cloud API. onError fails
     * the test. idle() must deliver onSuccess before got[0] is read, or got[0] is still null.
     */
    private int cloudRecords(int dp) {
        Map<String, Object> p = new HashMap<>();
        p.put("devId", devId); p.put("dpIds", Collections.singletonList(dp)); p.put("offset", 0); p.put("limit", 100);
        final JSONObject[] got = new JSONObject[1];
        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.get.list", "1.0", p, JSONObject.class,
                new ITuyaDataCallback<JSONObject>() {
                    @Override public void onSuccess(JSONObject r) { got[0] = r; }
                    @Override public void onError(String c, String m) { throw new AssertionError(m); }
                });
        idle();
        return got[0].getJSONArray("datas").size();
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    public void historyTabListsReportedCleans() {
        openHistoryTab("025003", "025003", "040000"); // the same report twice shows once
        RecyclerView rv = list(tab(), R.id.rv_cleans);
        // Three reports with one repeated give two rows. The newest, reported last, comes first
        // and carries today's date.
        assertEquals(2, rv.getChildCount());
        View newest = rv.getChildAt(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(newest, R.id.tv_clean_date));
        assertEquals(home.getString(R.string.auto_clear), text(newest, R.id.tv_clean_area));
        // The "040000" row shows 40 min and auto clean; the "025003" row shows spiral clean.
        assertEquals(home.getString(R.string.time) + "  40 min", text(newest, R.id.tv_clean_time));
        assertEquals(home.getString(R.string.spiral_clear), text(rv.getChildAt(1), R.id.tv_clean_area));
        // The empty view's child is hidden while there are rows.
        assertEquals(View.GONE, ((ViewGroup) tab().findViewById(R.id.empty_view)).getChildAt(0).getVisibility());
        touch(newest, 50); // a record of this series holds no map: the row opens nothing
        assertNull(nextStarted(home));
    }

    @Test
    public void unreadableRecordIsLeftOut() {
        openHistoryTab("025003", "25");
        // The "25" report cannot be read as a record, so only the full report becomes a row.
        assertEquals(1, list(tab(), R.id.rv_cleans).getChildCount());
        assertEquals(View.GONE, ((ViewGroup) tab().findViewById(R.id.empty_view)).getChildAt(0).getVisibility());
    }

    @Test
    public void pullingUpAddsTheNextPage() {
        String[] cleans = new String[31];
        // Builds 31 distinct records, "001001" to "031001", one more than the first page of 30.
        for (int i = 0; i < cleans.length; i++) cleans[i] = String.format("%03d001", i + 1);
        openHistoryTab(cleans);
        RecyclerView.Adapter<?> rows = list(tab(), R.id.rv_cleans).getAdapter();
        assertEquals(30, rows.getItemCount());
        ((SmartRefreshLayout) tab().findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(31, rows.getItemCount());
    }

    @Test
    public void deleteOneThenAllRecords() {
        openHistoryTab("025003", "040000", "040000"); // the row of the clean reported twice deletes both records
        // The row's right-hand action deletes it at once, without a confirm dialog.
        list(tab(), R.id.rv_cleans).getChildAt(0).findViewById(R.id.right).performClick();
        idle();
        // Of the three reports, only the "025003" one is left in the cloud.
        assertEquals(1, cloudRecords(120));
        RecyclerView rv = list(tab(), R.id.rv_cleans);
        assertEquals(1, rv.getChildCount());
        assertEquals(home.getString(R.string.time) + "  25 min", text(rv.getChildAt(0), R.id.tv_clean_time));
        // Delete-all asks for confirmation. Afterwards the cloud holds no dp 120 records, the list
        // is empty, the empty text shows, and the button is disabled.
        tab().findViewById(R.id.tb_tv_right).performClick(); // delete all
        idle();
        confirm();
        assertEquals(0, cloudRecords(120));
        assertEquals(0, list(tab(), R.id.rv_cleans).getChildCount());
        assertEquals(View.VISIBLE, ((ViewGroup) tab().findViewById(R.id.empty_view)).getChildAt(0).getVisibility());
        assertFalse(tab().findViewById(R.id.tb_tv_right).isEnabled());
    }

    /** An older robot: records of dp 15 hold time [14,17), area [17,20) and the map id. */
    private CleanRecordActivity openRecordListOfOlderRobot() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("108", 60); dps.put("112", "0"); dps.put("102", "clean_auto");
        dps.put("14", 0); dps.put("107", 0);
        devId = pairRobot("conga1990d400pid", dps);
        // This is the only report that becomes a row. The map screen later expects 45 min, area
        // 120 and map id 7 from it.
        TuyaNetwork.reportDps(devId, Collections.singletonMap("15", "000000000000" + "045" + "120" + "7"));
        TuyaNetwork.reportDps(devId, Collections.singletonMap("15", "0000000000000000000000")); // empty record: not listed
        TuyaNetwork.reportDps(devId, Collections.singletonMap("15", "0451207")); // too short: not listed
        // Stores map data under id 7, the id the listed record points at.
        TuyaNetwork.reportMedia(devId, 7, "0a1401" + "0b1402" + "0c1400" + "0a1503");
        idle();
        home = start(HomeActivity.class, null);
        idle();
        MachineActivity machine = start(MachineActivity.class, nextStarted(home));
        // The map icon on MachineActivity starts the record list.
        machine.findViewById(R.id.iv_map).performClick();
        CleanRecordActivity records = start(CleanRecordActivity.class, nextStarted(machine));
        idle();
        return records;
    }

    @Test
    public void olderRobotRecordOpensItsMap() throws Exception {
        CleanRecordActivity records = openRecordListOfOlderRobot();
        RecyclerView rv = list(records.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(1, rv.getChildCount());
        touch(rv.getChildAt(0), 50);
        // A short touch starts MapRecordActivity and passes the record's map id as the "mapId"
        // extra.
        Intent i = nextStarted(records);
        assertEquals(7, i.getIntExtra("mapId", -1));
        MapRecordActivity map = start(MapRecordActivity.class, i);
        idle();
        assertEquals(map.getString(R.string.area) + "  120 \u33a1       " + map.getString(R.string.time) + "  45 min",
                ((TextView) map.findViewById(R.id.tv_areaAndTime)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) map.findViewById(R.id.tv_date)).getText().toString());
        // walls is private and is read by reflection; the reported map data must give exactly one
        // entry.
        Field walls = ESeriesMapView.class.getDeclaredField("walls");
        walls.setAccessible(true);
        assertEquals(1, ((Set<?>) walls.get(map.findViewById(R.id.clean_map_view))).size());
        map.findViewById(R.id.tb_tv_right).performClick();
        confirm();
        // Deleting from the map screen removes its record and closes the screen. The two unlisted
        // dp 15 reports stay in the cloud.
        assertEquals(2, cloudRecords(15));
        assertTrue(map.isFinishing());
    }

    @Test
    public void olderRobotRecordListReloadWithAnUnreadableRecord() {
        CleanRecordActivity records = openRecordListOfOlderRobot();
        View shown = list(records.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
        // Reports a record whose time field is not all digits before the pull-to-refresh reloads
        // the list.
        TuyaNetwork.reportDps(devId, Collections.singletonMap("15", "000000000000" + "abc" + "120" + "8"));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        touch(shown, 50); // the row shown before the reload
        RecyclerView rv = list(records.getWindow().getDecorView(), R.id.recyclerView);
        // The row kept from before the reload must not leave the list with more or fewer views
        // than adapter items.
        assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
    }

    @Test
    public void olderRobotRecordDeletedByLongPress() {
        CleanRecordActivity records = openRecordListOfOlderRobot();
        // A 1000 ms hold counts as a long press, which asks to delete the record.
        touch(list(records.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0), 1000);
        assertNull(nextStarted(records)); // the long press does not also open the map
        confirm();
        // Only the empty and the too-short reports remain, since they were never listed.
        assertEquals(2, cloudRecords(15));
        assertEquals(0, list(records.getWindow().getDecorView(), R.id.recyclerView).getChildCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_view).getVisibility());
        records.findViewById(R.id.tb_tv_right).performClick(); // delete all, with nothing listed
        // With nothing listed, delete-all shows a toast instead of a dialog.
        assertEquals(records.getString(R.string.No_Records_Yet), ShadowToast.getTextOfLatestToast());
    }
}
