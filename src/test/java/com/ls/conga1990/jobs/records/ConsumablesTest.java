/*
 * Drives the consumables screens under Robolectric and checks them against the robot's reported
 * dps. Each test signs in, pairs a robot with preset dps, opens a consumables screen and compares
 * the percentages and hours shown with those dps. It then pushes new reports through TuyaNetwork
 * and checks the open screen follows them without reopening. Newer robots reach the screen from
 * the settings tab, through openMaterialLife and page(). Older robots go from MachineActivity to
 * ConsumableActivity. Resets pass through a confirm dialog and are checked by reading the dp back
 * from the SDK's device cache and by reading the latest toast.
 */
package com.ls.conga1990.jobs.records;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ConsumableActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.MachineActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaNetwork;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** F1–F3: consumable life from the robot's dps, and resetting a part after replacing it. */
public class ConsumablesTest extends AppTest {
    /**
     * Set by pairRobot in each test and read by dp(), so a test must pair a robot before calling
     * dp().
     */
    private String devId;
    /**
     * Must be started before page() is used, because page() reaches the settings tab through this
     * activity's fragments list.
     */
    private HomeActivity home;

    @Before
    public void signInFirst() {
        signIn();
    }

    /** Settings tab → My robots (one robot: its detail) → consumables. */
    private View openMaterialLife() {
        // The assertions below tie 109, 110, 111 and 118 to the side brush, main brush, filter and
        // mop percentages shown on the page.
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("102", "clean_auto"); dps.put("108", 80); dps.put("14", 0); dps.put("107", 0);
        dps.put("109", 80); dps.put("110", 50); dps.put("111", 40); dps.put("118", 10);
        devId = pairRobot(E20, dps);
        home = start(HomeActivity.class, null);
        idle();
        ((RadioButton) home.findViewById(R.id.rb_setting)).performClick();
        idle();
        ((RecyclerView) laidOut(home.findViewById(R.id.rv_setting))).getChildAt(0).performClick();
        idle();
        idleFor(1);
        // The click and idle() before this lookup let the detail fragment be added; if it has not
        // been added, findFragmentByTag returns null and getView throws.
        page("RobotsDetFragment").findViewById(R.id.rl_material_life).performClick();
        idle();
        return page("MaterialLifeFragment");
    }

    /** A screen opened inside the settings tab, by its tag. */
    private View page(String tag) {
        // Index 3 of the home fragments is the settings tab, and its screens are added to its
        // child fragment manager under their tags.
        return home.fragments.get(3).getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the robot from the SDK's device cache, so the result shows what the app has written
     * only after idle() has run.
     */
    private Object dp(String id) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get(id);
    }

    /**
     * Clicks confirm on the most recent dialog, so a dialog must already be showing when this is
     * called.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    public void consumablesShowLifeAndHoursLeft() {
        View page = openMaterialLife();
        assertEquals("80%", text(page, R.id.tv_brush_life));
        // The hours scale with the percent. The side brush shows 120 hours at 80%, and the filter
        // shows 60 hours at 40% and 150 hours at 100%.
        assertEquals("120 hours left", text(page, R.id.tv_brush_day));
        assertEquals("50%", text(page, R.id.tv_main_brush_life));
        assertEquals("150 hours left", text(page, R.id.tvf_main_brush_day));
        assertEquals("40%", text(page, R.id.tv_filter_life));
        assertEquals("60 hours left", text(page, R.id.tv_filter_day));
        assertEquals("10%", text(page, R.id.tv_mop_life));
        // A report carrying only dp 110 must update this row in place.
        TuyaNetwork.reportDps(devId, Collections.singletonMap("110", 45));
        idle();
        assertEquals("45%", text(page, R.id.tv_main_brush_life));
    }

    @Test
    public void resetFilterAfterReplacingIt() {
        View list = openMaterialLife();
        idleFor(1);
        list.findViewById(R.id.layout_filter).performClick();
        idle();
        View page = page("MaterialLifeDetFragment");
        assertEquals("40%", text(page, R.id.tv_life));
        assertEquals("60 hours left", text(page, R.id.tv_time));
        assertEquals(home.getString(R.string.filter), text(page, R.id.tb_tv_title));
        page.findViewById(R.id.tb_tv_right).performClick();
        confirm();
        // Confirming the filter reset writes dp 115 as true.
        assertEquals(true, dp("115"));
        assertEquals(home.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        TuyaNetwork.reportDps(devId, Collections.singletonMap("109", 20)); // the side brush: not this page
        // After the reset the robot reports the filter at 100%, and the page then shows 150 hours
        // left.
        TuyaNetwork.reportDps(devId, Collections.singletonMap("111", 100));
        idle();
        assertEquals("100%", text(page, R.id.tv_life));
        assertEquals("150 hours left", text(page, R.id.tv_time));
    }

    @Test
    public void olderRobotConsumablesWithSensor() {
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA"); dps.put("108", 60); dps.put("112", "0"); dps.put("102", "clean_auto");
        dps.put("14", 0); dps.put("107", 0); dps.put("109", 70); dps.put("110", 30); dps.put("111", 90);
        devId = pairRobot("conga1990d400pid", dps);
        home = start(HomeActivity.class, null);
        idle();
        // Takes the older robot's path. The home screen starts MachineActivity, and its settings
        // icon starts ConsumableActivity; nextStarted hands each launched intent to start.
        MachineActivity machine = start(MachineActivity.class, nextStarted(home));
        machine.findViewById(R.id.iv_setting).performClick();
        ConsumableActivity parts = start(ConsumableActivity.class, nextStarted(machine));
        idleFor(1);
        assertEquals("70%", ((TextView) parts.findViewById(R.id.tv_brush_life)).getText().toString());
        assertEquals("30%", ((TextView) parts.findViewById(R.id.tv_rollbrush_life)).getText().toString());
        assertEquals("90%", ((TextView) parts.findViewById(R.id.tv_hepa_life)).getText().toString());
        assertEquals("Remaining: 100%", ((TextView) parts.findViewById(R.id.tv_sensor_life)).getText().toString()); // no sensor dp
        TuyaNetwork.reportDps(devId, Collections.singletonMap("110", 25));
        idle();
        assertEquals("25%", ((TextView) parts.findViewById(R.id.tv_rollbrush_life)).getText().toString());
        parts.findViewById(R.id.tv_reset_brush).performClick();
        confirm();
        // Resetting the side brush on this screen writes dp 113 as true.
        assertEquals(true, dp("113"));
        assertEquals(parts.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
    }
}
