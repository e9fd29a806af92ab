/*
 * Robolectric tests that drive the laser robot's screens the way a user would, against a stubbed
 * cloud, and check the screen text, toasts, dialogs and the dps or protocol commands the robot
 * received. Each test pairs a robot with chosen dps and feeds it an 8x8 map, either through
 * laser() or open(), or pairs it directly with pairRobot. The helpers share devId and the got
 * list, so pairing must come first, before dp(), raw(), answer() or lastOp() are used. Touch
 * helpers turn map cells into pixels of the map's parent view, and the robot's replies arrive as
 * hex-encoded JSON on dp 127.
 */
package com.ls.conga1990.jobs.laser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ls.conga1990.AppTest;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddAppointmentActivity;
import com.ls.conga1990.activity.CleanRecordDetailsActivity;
import com.ls.conga1990.activity.ConsumableActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.LaserCustomPatternActivity;
import com.ls.conga1990.activity.LaserRoomEditActivity;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.activity.MyMapActivity;
import com.ls.conga1990.activity.VirtualWallActivity;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.MapPresenter;
import com.ls.conga1990.utils.HexTools;
import com.ls.conga1990.widget.LaserMapView;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.TLaserMapView;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.stub.TuyaNetwork;

import net.jpountz.lz4.LZ4Factory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The laser robot (D800) jobs C17-C24, D9 and E6: an 8x8 map with room 1 ("Kitchen", left half) and
 * room 2 (right half) on the robot, the screens driven as a user would, checked on screen and on
 * the robot's dps.
 */
public class LaserTest extends AppTest {
    /**
     * Id of the robot paired in the current test, set by laser() or by pairRobot directly; dp(),
     * raw(), answer() and the dp listener all read it.
     */
    private String devId;
    /** The protocol commands (dp 127) the robot got, and the answers it sent. */
    private final List<JSONObject> got = new ArrayList<>();

    /**
     * Two-room variant used for the map the robot reports on pairing and for saved-map lists.
     */
    private static String mapJson(int mapId) {
        return mapJson(mapId, 2);
    }

    /** The robot's map file: walls around, room 1 in columns 1-3, room 2 in columns 4-6 (with one room: room 1 in all). */
    private static String mapJson(int mapId, int rooms) {
        // Cells are row-major with index i = y * 8 + x: for example i = 19 gives x = 3, y = 2, an
        // inner cell of room 1, and i = 13 gives x = 5, y = 1, room 2 (room 1 when rooms is 1).
        byte[] cells = new byte[64];
        for (int i = 0; i < 64; i++) {
            int x = i % 8, y = i / 8;
            // The ternary binds after the ||: inner cells get 1 when x < 4 or there is a single
            // room, otherwise 2, and border cells get 0xFF.
            cells[i] = (byte) (x == 0 || y == 0 || x == 7 || y == 7 ? 0xFF : x < 4 || rooms == 1 ? 1 : 2);
        }
        // bucketId is 40 + mapId and fileId is "7" + mapId, so map 6 yields bucketId 46 and fileId
        // "76", the values the switch and replace assertions expect. The cells are LZ4-compressed,
        // then Base64-encoded with NO_WRAP so the JSON string has no line breaks. subList(0,
        // rooms) keeps only Kitchen for one room and both for two; any rooms above 2 throws
        // IndexOutOfBoundsException.
        Map<String, Object> data = map("mapId", mapId, "mapID", mapId, "width", 8, "height", 8, "resolution", 1,
                "autoAreaId", 3, "bucketId", 40 + mapId, "fileId", "7" + mapId, "time", 1699963200, "cleanTime", 1260, "sweep", 20,
                "map", Base64.encodeToString(LZ4Factory.fastestInstance().fastCompressor().compress(cells), Base64.NO_WRAP),
                "autoAreaValue", Arrays.asList(map("id", 1, "name", "Kitchen"), map("id", 2)).subList(0, rooms));
        // The map file is wrapped in an envelope of infoType 20001 with the map under "data".
        return JSON.toJSONString(map("infoType", 20001, "data", data));
    }

    /**
     * Builds an insertion-ordered map from alternating key/value arguments, so the JSON keeps the
     * order given. An odd count throws ArrayIndexOutOfBoundsException, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Signs in, pairs a laser robot with these dps and its map, and opens the home screen, which opens the laser screen. */
    private MachineLaserActivity laser(Object... dps) {
        signIn();
        // The first D800 product id is paired, with the dps passed as key/value pairs.
        devId = pairRobot(Constant.D800List.get(0), map(dps));
        // The map is reported before any screen starts, so the laser screen finds it when it
        // opens.
        TuyaNetwork.reportSweeperMap(devId, mapJson(5).getBytes());
        // Every dp update that carries dp 127 is decoded from hex into JSON and kept in got, and
        // updates without dp 127 are ignored. raw() only sees the latest value, so lastOp()
        // searches this list instead.
        TuyaHomeSdk.newDeviceInstance(devId).registerDevListener(new IDevListener() {
            @Override public void onDpUpdate(String id, String dps) {
                Object raw = JSON.parseObject(dps).get("127");
                if (raw != null) got.add(JSON.parseObject(HexTools.hexStringToString((String) raw)));
            }
            @Override public void onRemoved(String id) { }
            @Override public void onStatusChanged(String id, boolean online) { }
            @Override public void onNetworkStatusChanged(String id, boolean status) { }
            @Override public void onDevInfoUpdate(String id) { }
        });
        // The home screen is expected to start the laser screen on its own; nextStarted(home)
        // takes that intent, and the laser screen is then started from it.
        HomeActivity home = start(HomeActivity.class, null);
        idleFor(1);
        MachineLaserActivity laser = start(MachineLaserActivity.class, nextStarted(home));
        idleFor(1);
        return laser;
    }

    /** The screen that the laser screen's button opens (for iv_set_box: the map edit menu's entry). */
    private <T extends Activity> T open(Class<T> cls, int button, int entry, Object... dps) {
        MachineLaserActivity laser = laser(dps);
        click(laser, button);
        // The entry index is used only for the map edit button; for any other button it is
        // ignored.
        if (button == R.id.iv_set_box) mapEditEntry(laser, entry);
        T a = start(cls, nextStarted(laser));
        idleFor(1);
        return a;
    }

    /**
     * Reads the current value of a dp from the SDK's cached device bean of the paired robot.
     */
    private Object dp(String id) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get(id);
    }

    /** The last protocol command the robot got on dp 127. */
    private JSONObject raw() {
        // Decodes only the most recent dp 127 value, so any earlier command has already been
        // overwritten here.
        return JSON.parseObject(HexTools.hexStringToString((String) dp("127")));
    }

    /** The last map operation (in a MultCmd, infoType 30000) the robot got. */
    private JSONObject lastOp() {
        // Searching from the end makes the newest infoType 30000 message win, and its first entry
        // in cmds is returned. When no such message exists the result is null, which
        // roomsInAnAppointmentAreMergedOnlyWhenConfirmed relies on before the user confirms.
        for (int i = got.size() - 1; i >= 0; i--)
            if (got.get(i).getIntValue("infoType") == 30000) return got.get(i).getJSONObject("data").getJSONArray("cmds").getJSONObject(0);
        return null;
    }

    /**
     * The robot's reply goes out as hex-encoded JSON on dp 127; idleFor(1) gives the screen time
     * to handle it before the test checks anything.
     */
    private void answer(Object json) {
        TuyaNetwork.reportHexJson(devId, "127", JSON.toJSONString(json));
        idleFor(1);
    }

    /**
     * Each visible TextView's text is followed by '|', depth first. Buttons and EditTexts are
     * TextViews, so their text counts too, and an empty visible view still adds its '|'.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so hidden labels never reach the
        // string.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String texts(Activity a) {
        // Starts from the window's decor view, so dialogs use their own window and activities
        // include the whole screen.
        return texts(a.getWindow().getDecorView());
    }

    /** A frame of the map's container is drawn, then the finger goes down on it at cell (x, row from the top) and moves to (x2, row2). */
    private static void drag(View map, float x, float row, float x2, float row2) {
        // Touches go to the map's parent, not the map itself.
        View v = (View) map.getParent();
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        // side is one cell's size in pixels, fitting 8 cells into the smaller dimension, and the
        // grid is centred. For a 480 x 800 container, side = 60, left = 0 and top = 160, so cell
        // (2, 5) is hit at (150, 490).
        float side = Math.min(v.getWidth(), v.getHeight()) / 8f, left = (v.getWidth() - 8 * side) / 2, top = (v.getHeight() - 8 * side) / 2;
        long t = SystemClock.uptimeMillis();
        // Adding .5 aims at the centre of the cell, away from its edges.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + (x + .5f) * side, top + (row + .5f) * side, 0));
        // A MOVE is sent only when the end cell differs, so a tap is a plain down and up.
        if (x2 != x || row2 != row)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, left + (x2 + .5f) * side, top + (row2 + .5f) * side, 0));
        // The up is at the end cell, 20 ms after the down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, left + (x2 + .5f) * side, top + (row2 + .5f) * side, 0));
        idle();
    }

    private static void tap(View v, int x, int row) {
        drag(v, x, row, x, row);
    }

    /**
     * Both sides are parsed, so key order and single or double quotes don't matter, but 75 and
     * "75" still differ.
     */
    private static void assertJson(String expected, Object actual) {
        assertEquals(JSON.parse(expected), JSON.parse(actual.toString()));
    }

    private static void click(Activity a, int id) {
        // Waiting a second first lets delayed work from earlier steps run before the click.
        idleFor(1);
        a.findViewById(id).performClick();
        idle();
    }

    private static void clickIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Taps map card n of the saved maps and confirms the question. */
    private static void confirmCard(RecyclerView list, int n) {
        // laidOut is applied again because the list may have changed since it was last measured.
        laidOut(list).getChildAt(n).findViewById(R.id.fl_edit_map).performClick();
        idle();
        clickIn(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
    }

    /** Entry n of the map edit menu (MapEditDialog) that iv_set_box opened. */
    private static View menuEntry(MachineLaserActivity laser, int n) {
        // The menu is the first child fragment of the first fragment of the laser screen.
        DialogFragment menu = (DialogFragment) laser.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // The list is laid out first, because it has no child views to click before layout.
        return ((RecyclerView) laidOut(menu.getDialog().findViewById(R.id.rv_map_edit))).getChildAt(n);
    }

    /** Taps entry n of the map edit menu. */
    private static void mapEditEntry(MachineLaserActivity laser, int n) {
        menuEntry(laser, n).performClick();
        idle();
    }

    // C17
    @Test
    public void laserScreenStartsPausesAndShowsTheRobotsState() {
        // Dp 105 is charging, 106 is the battery at 80, 109 is the suction and 122 the fault; the
        // screen should show Start while the robot is idle.
        MachineLaserActivity laser = laser("101", false, "105", "charging", "106", 80, "109", "auto", "122", 0);
        assertTrue(texts(laser), texts(laser).contains("Charging|Maps|Spot|Rooms|Edit map|Dust|Schedule|Dock|Start|Auto|"));
        // The first tap on the switch starts the robot through dp 101.
        click(laser, R.id.lay_switch);
        assertEquals(true, dp("101"));
        // Only the robot's own report of dp 105 turns the screen to Cleaning, so the second tap on
        // the same switch pauses it through dp 102.
        TuyaNetwork.reportDps(devId, map("105", "smart"));
        idle();
        assertTrue(texts(laser), texts(laser).contains("Cleaning|Maps|Spot|Rooms|Edit map|Dust|Schedule|Dock|Pause|"));
        click(laser, R.id.lay_switch);
        assertEquals(true, dp("102"));
        // One tap moves the suction from auto to strong.
        click(laser, R.id.layout_suction);
        assertEquals("strong", dp("109"));
        assertTrue(texts(laser), texts(laser).contains("Strong"));
        click(laser, R.id.layout_charge);
        assertEquals(true, dp("103"));
    }

    // C18
    @Test
    public void spotCleaningAndCleaningWhereTheUserPoints() {
        // Dp 109 is auto and dp 105 standby, so the spot dialog can start cleaning.
        MachineLaserActivity laser = laser("105", "standby", "109", "auto");
        click(laser, R.id.iv_design_cleaning);
        Dialog spot = ShadowDialog.getLatestDialog();
        assertTrue(texts(spot.getWindow().getDecorView()).contains("1.5 m × 1.5 m"));
        clickIn(spot, R.id.lay_design_cleaning);
        assertEquals("spot", dp("104"));
        click(laser, R.id.iv_design_cleaning);
        clickIn(ShadowDialog.getLatestDialog(), R.id.lay_refers_to_which);
        assertEquals("Tap the spot on the map to clean", ShadowToast.getTextOfLatestToast());
        // The tap at column 2, row 5 from the top must come out as point [2,2], so the y axis
        // counts from the bottom: 7 - 5 = 2.
        tap(laser.findViewById(R.id.laserMap), 2, 5);
        JSONObject cmd = raw();
        assertEquals(21030, cmd.getIntValue("infoType"));
        assertEquals("[2,2]", cmd.getJSONObject("data").getString("point"));
    }

    // C19
    @Test
    public void roomCleaningOfTheRoomsTappedOnTheMap() {
        // With dp 138 false, the rule section of the room dialog is expected to be hidden.
        MachineLaserActivity laser = laser("105", "standby", "138", false);
        click(laser, R.id.iv_area_clean);
        assertEquals("Tap the rooms to clean on the map", ShadowToast.getTextOfLatestToast());
        // Cell (5, 3) lies in room 2, which has columns 4 to 6, so segmentId is [2].
        tap(laser.findViewById(R.id.laserMap), 5, 3);
        // The second tap on the same button ends room selection and shows the rules dialog, whose
        // button sends the command.
        click(laser, R.id.iv_area_clean);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertFalse(rules.findViewById(R.id.lay_rule).isShown());
        clickIn(rules, R.id.tv_i_know);
        JSONObject cmd = raw();
        assertEquals(21023, cmd.getIntValue("infoType"));
        assertEquals("[2]", cmd.getJSONObject("data").getString("segmentId"));
        assertEquals(5, cmd.getJSONObject("data").getIntValue("mapId"));
    }

    // C20
    @Test
    public void mapEditMenuEndsARunningTaskFirst() {
        // With the robot cleaning, opening the room editor first asks to end the task. Confirming
        // sets dp 147 to apply and dp 101 to false, and no editor opens.
        MachineLaserActivity laser = laser("105", "smart", "101", true);
        click(laser, R.id.iv_set_box);
        mapEditEntry(laser, 1);
        Dialog ask = ShadowDialog.getLatestDialog();
        clickIn(ask, R.id.btn_ok);
        assertEquals("apply", dp("147"));
        assertEquals(false, dp("101"));
        assertNull(nextStarted(laser));
    }

    // C21
    @Test
    public void virtualWallAndNoGoZoneReachTheRobot() {
        // The robot is paused in smart mode; saving must not change dp 104.
        VirtualWallActivity wall = open(VirtualWallActivity.class, R.id.iv_set_box, 0, "105", "pause", "104", "smart");
        View layer = wall.findViewById(R.id.laserMap);
        click(wall, R.id.tv_add_zone);
        // The zone is dragged from cell (1,1) to (3,3) and comes out as [[1,6],[3,4]], with rows
        // flipped as 7 - row.
        drag(layer, 1, 1, 3, 3);
        click(wall, R.id.tv_add_wall);
        // The wall's vertices come out end first, [[4,6],[4,1]], and the wall comes before the
        // zone in the saved list.
        drag(layer, 4, 1, 4, 6);
        click(wall, cn.ralvefen.commonlibrary.R.id.tb_tv_right);
        JSONObject cmd = raw();
        assertEquals(21003, cmd.getIntValue("infoType"));
        assertJson("[{'type':'wall','vertexs':[[4,6],[4,1]]},{'type':'zone','vertexs':[[1,6],[3,4]]}]", cmd.getJSONObject("data").get("value"));
        assertEquals("smart", dp("104"));
        assertTrue(wall.isFinishing());
    }

    // C22: the editor follows the robot's maps, and the laser screen still gets them once the editor is closed
    @Test
    public void roomsAreMergedSplitAndRenamed() {
        MachineLaserActivity laser = laser("105", "standby");
        click(laser, R.id.iv_set_box);
        mapEditEntry(laser, 1);
        // The editor is built with a controller so the test can destroy it before the robot
        // reports map 6.
        ActivityController<LaserRoomEditActivity> editor = Robolectric.buildActivity(LaserRoomEditActivity.class, nextStarted(laser)).setup();
        LaserRoomEditActivity edit = editor.get();
        idleFor(1);
        MapView map = edit.findViewById(R.id.laserMap);
        // One cell in each room is tapped, room 1 then room 2, so the merge names pixel1 1 and
        // pixel2 2 with the map's autoAreaId 3.
        tap(map, 2, 3);
        tap(map, 5, 3);
        click(edit, R.id.lay_area_merge);
        JSONObject merge = lastOp();
        assertJson("{'autoAreaId':3,'extra':{'pixel1':1,'pixel2':2},'mapId':5,'operate':'merge'}", merge);
        // After the merge only room 1 named Kitchen remains, so renaming the selection offers that
        // name.
        TuyaNetwork.reportSweeperMap(devId, mapJson(5, 1).getBytes()); // the merged map: room 2 is gone
        idleFor(2);
        click(edit, R.id.lay_area_reset_name);
        Dialog name = ShadowDialog.getLatestDialog();
        assertEquals("Kitchen", ((EditText) name.findViewById(R.id.et_content)).getText().toString());
        ((EditText) name.findViewById(R.id.et_content)).setText("Hall");
        clickIn(name, R.id.btn_ok);
        assertEquals("Hall", lastOp().getString("name"));
        click(edit, R.id.lay_area_segment);
        // The cut runs down column 2 from row 1 to row 6 and comes out as p1 [2,6] and p2 [2,1]
        // with pixel 1, the room it splits.
        drag(map, 2, 1, 2, 6);
        click(edit, R.id.layout_split_ok);
        JSONObject split = lastOp();
        assertEquals("split", split.getString("operate"));
        assertJson("{'p1':[2,6],'p2':[2,1],'pixel':1}", split.get("extra"));
        editor.pause().stop().destroy();
        // Map 6 arrives after the editor is gone; the room command from the laser screen must
        // carry mapId 6, not 5.
        TuyaNetwork.reportSweeperMap(devId, mapJson(6, 1).getBytes());
        idleFor(2);
        click(laser, R.id.iv_area_clean);
        tap(laser.findViewById(R.id.laserMap), 5, 3);
        click(laser, R.id.iv_area_clean);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_i_know);
        assertEquals(6, raw().getJSONObject("data").getIntValue("mapId"));
    }

    // F3 for a laser robot: its consumables screen is ConsumableActivity
    @Test
    public void consumablesRowOfTheLaserRobotsDetails() {
        MachineLaserActivity laser = laser("105", "standby", "109", "auto");
        click(laser, R.id.iv_device_detail);
        // The details fragment is found by its tag among the child fragments of the laser screen's
        // first fragment.
        Fragment details = laser.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("RobotsDetFragment");
        click(details.getView().findViewById(R.id.rl_material_life));
        Intent next = nextStarted(laser);
        assertEquals(ConsumableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(devId, next.getStringExtra("devId"));
    }

    // C23
    @Test
    public void customPatternPerRoomIsSavedAndSwitchedOn() {
        // Menu entry 2 opens the custom pattern editor; dp 138 false as in room cleaning.
        LaserCustomPatternActivity pattern = open(LaserCustomPatternActivity.class, R.id.iv_set_box, 2, "105", "standby", "138", false);
        // Cell (2, 3) selects room 1, so the applied pattern reads "Room 1: Max x2".
        tap(pattern.findViewById(R.id.laserMap), 2, 3);
        click(pattern, R.id.rb_max);
        click(pattern, R.id.cb_twice);
        click(pattern, R.id.tv_apply);
        assertEquals("Room 1: Max x2\n", ((TextView) pattern.findViewById(R.id.tv_pattern)).getText().toString());
        // Saving sends room 1 with suction max and cleanTimes 2, and switches the custom pattern
        // on through dp 144.
        click(pattern, cn.ralvefen.commonlibrary.R.id.tb_tv_right);
        assertJson("[{'cleanTimes':2,'id':1,'suction':'max','type':'sweep'}]", raw().getJSONObject("data").get("autoAreaValue"));
        assertEquals(true, dp("144"));
        assertTrue(pattern.findViewById(R.id.tv_clear).isShown());
    }

    // C24
    @Test
    public void savedMapsAreListedLoadedRenamedAndDeleted() {
        // Opening the saved maps asks the robot for its list with infoType 21004 and shows rows
        // only after the answer.
        MyMapActivity my = open(MyMapActivity.class, R.id.iv_set_box, 3, "105", "standby", "146", true);
        assertEquals(21004, raw().getIntValue("infoType"));
        // The answer lists map 5, the current one, and map 6.
        answer(map("infoType", 21004, "data", Arrays.asList(JSON.parseObject(mapJson(5)).get("data"), JSON.parseObject(mapJson(6)).get("data"))));
        RecyclerView list = laidOut(my.findViewById(R.id.rv_my_map));
        assertEquals(2, list.getChildCount());
        String row1 = texts(list.getChildAt(0)), row2 = texts(list.getChildAt(1));
        assertTrue(row1, row1.startsWith("Map 1|Current map|2023-11-14"));
        assertTrue(row2, row2.startsWith("Map 2|") && row2.contains("Load map"));
        // Loading map 6 switches by its bucketId, 40 + 6 = 46.
        confirmCard(list, 1);
        assertJson("{'bucketId':46,'operate':'switch'}", lastOp());
        // tv_replace_map switches the cards to replace mode, and the same confirm then sends a
        // replace for map 6 with fileId "76".
        click(my, R.id.tv_replace_map);
        laidOut(list).getChildAt(0).findViewById(R.id.iv_edit_map).performClick();
        idle();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("Ground floor");
        clickIn(name, R.id.btn_ok);
        assertJson("{'mapId':5,'name':'Ground floor','operate':'rename'}", lastOp());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        confirmCard(list, 1);
        assertJson("{'mapId':6,'fileId':'76','operate':'replace'}", lastOp());
        // In delete mode, confirming row 0 sets dp 129 and deletes map 5 with fileId 75.
        click(my, R.id.tv_delete_map);
        confirmCard(list, 0);
        assertEquals(true, dp("129"));
        assertJson("{'fileId':75,'mapId':5,'operate':'delete'}", lastOp());
    }

    // C24: a saved map that the robot lists without its data, in the row that showed the current map
    @Test
    public void aSavedMapWithoutDataKeepsNoCardOfAnotherMap() {
        MyMapActivity my = open(MyMapActivity.class, R.id.iv_set_box, 3, "105", "standby", "146", true);
        Object map6 = JSON.parseObject(mapJson(6)).get("data");
        answer(map("infoType", 21004, "data", Arrays.asList(JSON.parseObject(mapJson(5)).get("data"), map6)));
        RecyclerView list = laidOut(my.findViewById(R.id.rv_my_map));
        // The second answer has null where map 5 was, so row 0 keeps only its name and an empty
        // text, with no time, card or label left from map 5.
        answer(map("infoType", 21004, "data", Arrays.asList(null, map6)));
        assertEquals("Map 1||", texts(laidOut(list).getChildAt(0))); // its name and no time, card or label
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).startsWith("Map 2|") && texts(list.getChildAt(1)).contains("Load map"));
    }

    // The room map views: room 1 (cell 1,1) and room 2, named but with no cells in this map, both selected
    @Test
    public void roomMapViewsHighlightTheSelectedRoomsThatTheMapHolds() throws Exception {
        signIn();
        devId = pairRobot(Constant.D800List.get(0), map("105", "standby"));
        DeviceManager.setDevice(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        // A single cell at (1,1) in zone "1" stands for room 1; room 2 has no cells.
        CoordinateBean cell = new CoordinateBean(1, 1, 0);
        cell.setZoneType("1");
        List<CoordinateBean> cells = new ArrayList<>(Arrays.asList(cell));
        List<LaserMapBean.AutoAreaValue> rooms = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            LaserMapBean.AutoAreaValue room = new LaserMapBean.AutoAreaValue();
            room.id = id;
            rooms.add(room);
        }
        LaserMapView view = laidOut(new LaserMapView(RuntimeEnvironment.getApplication()));
        // The same inputs go to both views; LaserMapView draws on the test's thread into a 480 x
        // 480 bitmap.
        view.setMapData(4, 10, new ArrayList<>(), new ArrayList<>(), cells, new ArrayList<>(), new ArrayList<>());
        view.setCleanDetailRoomData(rooms);
        view.setPoint(new ArrayList<>(Arrays.asList(1, 2)));
        view.draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)));
        TLaserMapView drawn = new TLaserMapView(RuntimeEnvironment.getApplication());
        drawn.setMapData(4, 10, new ArrayList<>(), new ArrayList<>(), cells, new ArrayList<>(), new ArrayList<>());
        drawn.setCleanDetailRoomData(rooms);
        drawn.setPoint(new ArrayList<>(Arrays.asList(1, 2)));
        // TLaserMapView computes on a worker thread, so the test polls up to 50 times 100 ms until
        // endX is set.
        for (int i = 0; i < 50 && drawn.endX == 0; i++) Thread.sleep(100); // the worker thread's pass
        // Stopping the worker keeps it from running on after the test.
        drawn.stopThread();
        assertEquals(10, drawn.startX, 0);
        assertEquals(20, drawn.endX, 0);
    }

    // D9
    @Test
    public void appointmentIsAddedAndTheRobotsListReadAgain() {
        // The schedule button with entry 0 opens the add screen, and the robot answers it with
        // infoType 21002.
        AddAppointmentActivity add = open(AddAppointmentActivity.class, R.id.iv_appoint, 0, "105", "standby");
        TimePicker picker = add.findViewById(R.id.timepicker);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        click(add, R.id.tv_add);
        assertEquals(21002, raw().getIntValue("infoType"));
        // The answer names room "1" of map 5, as the robot's list of appointments.
        answer(map("infoType", 21002, "data", map("value", Arrays.asList(map("mapid", 5, "segmentTagIds", Arrays.asList("1"))))));
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // A one-slot array lets the callback hand back the timer; if onError is called it stays
        // null and getTime() throws.
        final Timer[] timer = new Timer[1];
        TuyaHomeSdk.getTimerInstance().getTimerList("task01", devId, TimerDeviceTypeEnum.DEVICE, new ITuyaDataCallback<TimerTask>() {
            @Override public void onSuccess(TimerTask task) { timer[0] = task.getTimerList().get(0); }
            @Override public void onError(String code, String error) { }
        });
        // Idling lets the timer callback run before the time is checked.
        idle();
        assertEquals("07:30", timer[0].getTime());
    }

    // E6
    @Test
    public void recordDetailShowsTheLastCleansTimeAndArea() {
        // The record detail shows the last clean from the map file: sweep 20 as 20 m², cleanTime
        // 1260 as 21 min (1260 / 60), and 215.2 ft², which matches 20 x 10.76.
        MachineLaserActivity laser = laser("105", "charge_done");
        click(laser, R.id.tv_tips);
        CleanRecordDetailsActivity detail = start(CleanRecordDetailsActivity.class, nextStarted(laser));
        idleFor(1);
        assertTrue(texts(detail), texts(detail).contains("20|Area (m²)|21|Time (min)|215.2|Area (ft²)|"));
    }

    // C17: the robot's fault, message and new-map question
    @Test
    public void robotFaultAndNewMapQuestionAreShown() {
        MachineLaserActivity laser = laser("105", "smart", "122", 0);
        // Fault 4 arrives while the screen is open and shows a one-button dialog and the error
        // icon.
        TuyaNetwork.reportDps(devId, map("122", 4));
        idle();
        assertEquals("A wheel is stuck.|OK|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(laser.findViewById(R.id.iv_error).isShown());
        // Dp 147 "new" asks whether to save the new map; confirming sends apply on the same dp.
        TuyaNetwork.reportDps(devId, map("147", "new"));
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).startsWith("The robot has built a new map. Save it?"));
        clickIn(ask, R.id.btn_confirm);
        assertEquals("apply", dp("147"));
    }

    // C24 from the main screen: no saved map, then a switch to another one
    @Test
    public void mapSwitchListOfTheMainScreen() {
        MachineLaserActivity laser = laser("105", "standby");
        click(laser, R.id.iv_change_map);
        // An empty list gives a toast and no dialog.
        answer(map("infoType", 21004, "data", new ArrayList<>()));
        assertEquals("No map yet", ShadowToast.getTextOfLatestToast());
        click(laser, R.id.iv_change_map);
        answer(map("infoType", 21004, "data", Arrays.asList(JSON.parseObject(mapJson(5)).get("data"), JSON.parseObject(mapJson(6)).get("data"))));
        Dialog list = ShadowDialog.getLatestDialog();
        // The switch dialog's content view is itself the list of maps.
        RecyclerView maps = laidOut((RecyclerView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Map 1|Map 2|", texts(maps));
        maps.getChildAt(1).findViewById(R.id.fl_switch_map).performClick();
        idle();
        clickIn(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
        assertJson("{'bucketId':46,'operate':'switch'}", lastOp());
        // Confirming the switch also closes the list dialog.
        assertFalse(list.isShowing());
    }

    // C20: the room editors need a map with rooms
    @Test
    public void roomEditorsNeedAMapWithRooms() {
        MachineLaserActivity laser = laser("105", "standby");
        // The room list is renamed to "rooms", so the map has no autoAreaValue and counts as
        // having no rooms.
        TuyaNetwork.reportSweeperMap(devId, mapJson(5).replace("\"autoAreaValue\"", "\"rooms\"").getBytes());
        idle();
        click(laser, R.id.iv_set_box);
        // The wall entry stays fully opaque, while the two room editors are drawn at 0.6 alpha and
        // open nothing when tapped.
        assertEquals(1f, menuEntry(laser, 0).getAlpha(), 0);   // walls still open, the room editors are greyed
        assertEquals(0.6f, menuEntry(laser, 1).getAlpha(), 0);
        assertEquals(0.6f, menuEntry(laser, 2).getAlpha(), 0);
        mapEditEntry(laser, 1);
        mapEditEntry(laser, 2);
        assertNull(nextStarted(laser));
    }

    // C22 with D9: rooms in an appointment are merged only after the user agrees
    @Test
    public void roomsInAnAppointmentAreMergedOnlyWhenConfirmed() {
        // Opening the room editor asks the robot for its appointments with infoType 21002.
        LaserRoomEditActivity edit = open(LaserRoomEditActivity.class, R.id.iv_set_box, 1, "105", "standby");
        assertEquals(21002, raw().getIntValue("infoType"));
        // The answer puts room 1 of map 5 in an appointment, so merging it needs the user's
        // consent.
        answer(map("infoType", 21002, "data", map("value", Arrays.asList(map("mapid", 5, "segmentTagIds", Arrays.asList("1"))))));
        MapView map = edit.findViewById(R.id.laserMap);
        tap(map, 2, 3);
        // With only one room selected, the merge is refused with a toast.
        click(edit, R.id.lay_area_merge);
        assertEquals("Select two adjacent rooms to merge", ShadowToast.getTextOfLatestToast());
        tap(map, 5, 3);
        click(edit, R.id.lay_area_merge);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).startsWith("Merge rooms"));
        // Until the user confirms, no map operation goes to the robot.
        assertNull(lastOp());
        clickIn(ask, R.id.btn_confirm);
        assertEquals("merge", lastOp().getString("operate"));
    }

    @Test
    public void mapStorageFailureIsReportedAsFailure() {
        signIn();
        String[] told = new String[2];
        IMapView screen = new IMapView() {
            // The presenter reports a found product id or an error string, and the one-slot array
            // keeps each.
            @Override public void onOptimusConfigSuccess(String productId) { told[0] = productId; }
            @Override public void onOptimusConfigError(String error) { told[1] = error; }
        };
        MapPresenter map = new MapPresenter();
        // The presenter is bound to the application context with the callback above.
        map.bindingView(RuntimeEnvironment.getApplication(), screen, "none");
        map.initOptimusCloudConfig("no-such-product"); // the account has no robot of it
        idle();
        assertNull(told[0]);
        // The error string is the code followed directly by the message, with no separator.
        assertEquals("PRODUCT_NOT_FOUNDNo device of this product", told[1]);
    }
}
