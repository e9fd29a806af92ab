/*
 * Walks the settings tab, and the pages it leads to, on a signed-in home screen with one paired
 * E20 robot. Firmware versions are set before the home screen opens, so each test chooses whether
 * an MCU update is on offer. Robot pages open as fragments inside HomeActivity and are found by a
 * recursive search of fragment managers. App pages open in FragmentManagerActivity by fragment id.
 * Values the app sends are read back from the SDK's device dps, and robot-side changes are pushed
 * with TuyaNetwork.reportDps followed by idle().
 */
package com.ls.conga1990.jobs.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.SettingActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.activity.WelcomeActivity;
import com.ls.conga1990.fragment.ChargingFragment;
import com.ls.conga1990.fragment.ControlFragment;
import com.ls.conga1990.fragment.GeneralSettingsFragment;
import com.ls.conga1990.fragment.OTAUpdateFragment;
import com.ls.conga1990.fragment.RobotsDetFragment;
import com.ls.conga1990.fragment.SettingFragment;
import com.ls.conga1990.login.LoginActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.widget.ChargingDialog;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaNetwork;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.ralvefen.commonlibrary.utils.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G1–G9: the settings tab, app settings, robot sound, carpet boost, charging base, firmware, cache, the older settings screen. */
public class SettingsTest extends AppTest {
    /**
     * Id of the robot paired in home(), read by dp() and passed to TuyaNetwork calls.
     */
    private String devId;
    /**
     * The home screen that robot pages attach to; set only by home().
     */
    private HomeActivity home;

    /** Signed in with a charging E20 robot, on the home screen. */
    private void home(String newMcu) {
        signIn();
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA");
        dps.put("108", 80);
        dps.put("102", "clean_auto");
        dps.put("103", false);
        dps.put("133", 3);
        devId = pairRobot(E20, dps);
        // Firmware is set after pairing. The last argument is the MCU version offered as an
        // update, and null offers none, as g5_g6 and g7 show.
        TuyaNetwork.setFirmware(devId, "1.0.0", "1.0.0", null, newMcu);
        // HomeActivity is started from the intent WelcomeActivity starts, so the test follows the
        // app's own launch path.
        home = start(HomeActivity.class, nextStarted(start(WelcomeActivity.class, new Intent())));
        idle();
    }

    /**
     * Depth-first search over each fragment and then its children, returning the first match or
     * null. Child managers are read only for added fragments, because an unattached fragment
     * throws on getChildFragmentManager.
     */
    private <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Shorthand that takes an activity and a view id.
     */
    private void click(android.app.Activity a, int id) {
        click(a.findViewById(id));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The settings tab with all rows laid out. */
    private RecyclerView settingRows() {
        click(home, R.id.rb_setting);
        // rb_setting switches the home screen to the settings tab, whose list lives in
        // SettingFragment.
        return laidOut(find(home.getSupportFragmentManager(), SettingFragment.class).getView().findViewById(R.id.rv_setting));
    }

    private String fragmentId(Intent intent) {
        // Throws if the intent carries no NavigationManager.Build under MODEL_DATA.
        return ((NavigationManager.Build) intent.getSerializableExtra(NavigationManager.MODEL_DATA)).getFragmentId();
    }

    private FragmentManagerActivity open(String fragmentId) {
        FragmentManagerActivity a = start(FragmentManagerActivity.class, new Intent().putExtra(NavigationManager.MODEL_DATA,
                new NavigationManager.Build().setFragmentId(fragmentId)));
        idle();
        return a;
    }

    /** Settings tab, row 0 (one robot): the robot's detail page. */
    private RobotsDetFragment robotDetails() {
        // With one robot paired, row 0 is that robot; its detail page opens inside the home
        // screen, not as a new activity.
        click(settingRows().findViewHolderForAdapterPosition(0).itemView);
        return find(home.getSupportFragmentManager(), RobotsDetFragment.class);
    }

    private GeneralSettingsFragment generalSettings() {
        click(robotDetails().getView().findViewById(R.id.rl_general_settings));
        return find(home.getSupportFragmentManager(), GeneralSettingsFragment.class);
    }

    private Object dp(String dp) {
        // Reads the SDK's cached dps for the robot, so a value the app sent shows up here. Results
        // are compared with equals, so true and "1" are different answers.
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get(dp);
    }

    @Test
    public void g1_settingsMenuOpensEachPage() {
        home(null);
        RecyclerView rv = settingRows();
        // Index 0 is null because row 0 is the robot row, which is checked last through
        // robotDetails; rows 1 to 4 must each start a page with the matching fragment id.
        String[] pages = {null, "NotificationFragment", "APPSettingFragment", "VirtualAssistantsFragment", "HelpFragment"};
        for (int i = 1; i < pages.length; i++) {
            click(rv.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(pages[i], fragmentId(nextStarted(home)));
        }
        assertEquals("Robot i6hy", text(robotDetails().getView(), R.id.tv_name));
    }

    @Test
    public void g2_appSettingsShowVersionsAndOpenPages() throws Exception {
        home(null);
        // Offering 1.2.0 in the store while 1.0.0 is installed makes the page show a newer
        // version.
        server.setStoreVersion("1.2.0");
        FragmentManagerActivity a = open("APPSettingFragment");
        // The newer version may appear only after real time passes. The loop therefore sleeps and
        // idles at most 100 × 50 ms, about 5 seconds, until tv_new_version shows; if it never
        // shows, the check below fails.
        for (int i = 0; i < 100 && a.findViewById(R.id.tv_new_version).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("1.0.0", text(a.getWindow().getDecorView(), R.id.tv_app_version));
        assertEquals("1.2.0", text(a.getWindow().getDecorView(), R.id.tv_new_version));
        // The time-zone row shows the signed-in user's time-zone id.
        assertEquals(TuyaHomeSdk.getUserInstance().getUser().getTimezoneId(), text(a.getWindow().getDecorView(), R.id.tv_Time_zone_key));
        click(a, R.id.layout_app_version);
        // The app-version row opens the store page for the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.ls.conga1990", nextStarted(a).getDataString());
        click(a, R.id.layout_policy);
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(LanguageUtils.getPrivacyUrl(), web.getStringExtra("param_url"));
        click(a, R.id.layout_push_notification);
        assertEquals("PushNotificationFragment", fragmentId(nextStarted(a)));
        click(a, R.id.layout_Time_zone_key);
        assertEquals("TimeZoneFragment", fragmentId(nextStarted(a)));
        click(a, R.id.rl_sound);
        assertEquals("SoundFragment", fragmentId(nextStarted(a)));
    }

    @Test
    public void g3_soundSwitchSendsDoNotDisturb() {
        home(null);
        GeneralSettingsFragment general = generalSettings();
        click(general.getView().findViewById(R.id.rl_sound));
        View sw = home.findViewById(R.id.iv_switch);
        assertTrue(sw.isSelected());                 // do-not-disturb off: sound on
        click(sw);
        // home() set dp 103 to false, so the click sends true and the label reads Off. The robot's
        // later report of false sets both back, so the view follows the robot's reports and not
        // only its own clicks.
        assertEquals(true, dp("103"));
        assertFalse(sw.isSelected());
        assertEquals("Off", text(general.getView(), R.id.tv_sound));
        TuyaNetwork.reportDps(devId, java.util.Collections.singletonMap("103", false));
        idle();
        assertTrue(sw.isSelected());
        assertEquals("On", text(general.getView(), R.id.tv_sound));
    }

    @Test
    public void g4_carpetBoostSwitch() {
        home(null);
        GeneralSettingsFragment general = generalSettings();
        click(general.getView().findViewById(R.id.rl_carpet_boost));
        // The switch is looked up in home because these pages open inside the home screen.
        View sw = home.findViewById(R.id.iv_switch);
        click(sw);
        // home() leaves dp 126 unset, so the first click sets it to true and the second click sets
        // it back to false.
        assertEquals(true, dp("126"));
        assertEquals("On", text(general.getView(), R.id.tv_carpet_boost));
        click(sw);
        assertEquals(false, dp("126"));
        assertEquals("Off", text(general.getView(), R.id.tv_carpet_boost));
    }

    @Test
    public void g4_chargingBaseChoice() {
        home(null);
        click(generalSettings().getView().findViewById(R.id.rl_charging));
        ChargingFragment charging = find(home.getSupportFragmentManager(), ChargingFragment.class);
        RecyclerView list = laidOut(charging.getView().findViewById(R.id.rv_charging));
        click(list.getChildAt(1));   // auto-empty base
        idle();
        // Choosing the base sends dp 124 as the string "1" and shows a ChargingDialog under the
        // tag "df" in the page's child manager.
        assertEquals("1", dp("124"));
        assertTrue(charging.getChildFragmentManager().findFragmentByTag("df") instanceof ChargingDialog);
        TuyaNetwork.reportDps(devId, java.util.Collections.singletonMap("124", "0"));
        idle();
        // After the robot reports "0", the list is laid out again so the check marks reflect the
        // report; drawables are compared by the resource they were created from.
        laidOut(list);
        assertEquals(R.drawable.ic_cheked_model, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_cheked_model)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_uncheked_model, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv_cheked_model)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void g5_g6_firmwareVersionsAndUpgrade() {
        home("1.0.3");
        click(robotDetails().getView().findViewById(R.id.rl_firmware));
        View ota = find(home.getSupportFragmentManager(), OTAUpdateFragment.class).getView();
        // Idling after finding the page lets it fill its version labels before they are read.
        idle();
        assertEquals("Wi-Fi version 1.0.0", text(ota, R.id.tv_wifi_version));
        assertEquals("No updates available", text(ota, R.id.tv_new_wifi_version));
        assertEquals("New version available:1.0.3", text(ota, R.id.tv_mcu_new_version));
        click(ota.findViewById(R.id.img_download_mcu));
        // The download icon starts a separate firmware page, and that page's update button runs
        // the upgrade.
        FragmentManagerActivity fw = start(FragmentManagerActivity.class, nextStarted(home));
        assertEquals("1.0.3", text(fw.getWindow().getDecorView(), R.id.tv_version));
        click(fw, R.id.btn_update);
        idleFor(2);
        // Progress reads 40 after two idled units; three more units finish the upgrade. The first
        // OTA page then shows the new MCU version and no further update.
        assertEquals(40, ((ProgressBar) fw.findViewById(R.id.progress)).getProgress());
        idleFor(3);
        assertTrue(fw.isFinishing());
        assertEquals("MCU version:1.0.3", text(ota, R.id.tv_mcu_version));
        assertEquals("No updates available", text(ota, R.id.tv_mcu_new_version));
    }

    @Test
    public void g6_upgradeRefusedOffDockAndFailsOffline() {
        home("1.0.3");
        // While the robot reports CLEANING, the update button shows the Firmware_update_tips
        // dialog instead of starting.
        TuyaNetwork.reportDps(devId, java.util.Collections.singletonMap("101", "CLEANING"));
        idle();
        FragmentManagerActivity fw = start(FragmentManagerActivity.class, new Intent().putExtra(NavigationManager.MODEL_DATA,
                new NavigationManager.Build().setFragmentId("OTAFirmwareFragment")));
        click(fw, R.id.btn_update);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(fw.getString(R.string.Firmware_update_tips), ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        TuyaNetwork.reportDps(devId, java.util.Collections.singletonMap("101", "CHARGING_STA"));
        // Back on the dock but offline, the update fails and the page offers Try again.
        TuyaNetwork.setOnline(devId, false);
        idle();
        click(fw, R.id.btn_update);
        assertEquals("The download failed.", text(fw.getWindow().getDecorView(), R.id.tv_describe));
        assertEquals("Try again", text(fw.getWindow().getDecorView(), R.id.btn_update));
        // the user can try again, or leave
        assertEquals(View.VISIBLE, fw.findViewById(R.id.btn_update).getVisibility());
        assertEquals(View.VISIBLE, fw.findViewById(R.id.tb_iv_left).getVisibility());
        // Once online again, the same button retries and finishes within the five units that g5_g6
        // needed.
        TuyaNetwork.setOnline(devId, true);
        click(fw, R.id.btn_update);
        idleFor(5);
        assertTrue(fw.isFinishing());
    }

    @Test
    public void g5_robotWithOnlyAWifiModule() {
        home(null);
        // Set after home() with no MCU version and a Wi-Fi update offered; the detail page then
        // shows the new_firmware_version string.
        TuyaNetwork.setFirmware(devId, "1.0.0", null, "1.0.2", null);
        RobotsDetFragment details = robotDetails();
        assertEquals(home.getString(R.string.new_firmware_version), text(details.getView(), R.id.tv_update_describe));
        click(details.getView().findViewById(R.id.rl_firmware));
        View ota = find(home.getSupportFragmentManager(), OTAUpdateFragment.class).getView();
        idle();
        assertEquals("Wi-Fi version 1.0.0", text(ota, R.id.tv_wifi_version));
        assertEquals("New version available 1.0.2", text(ota, R.id.tv_new_wifi_version));
    }

    @Test
    public void g7_homePromptsForFirmware() {
        home("1.0.3");
        // A pending MCU update makes the home screen prompt on opening. Confirming opens
        // OTAUpdateFragment as a child of ControlFragment, hence the two-level search.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Firmware update", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        click(prompt.findViewById(R.id.btn_confirm));
        ControlFragment control = find(home.getSupportFragmentManager(), ControlFragment.class);
        OTAUpdateFragment ota = find(control.getChildFragmentManager(), OTAUpdateFragment.class);
        assertEquals("New version available:1.0.3", text(ota.getView(), R.id.tv_mcu_new_version));
    }

    @Test
    public void g8_clearCache() throws Exception {
        home(null);
        // A phone with its storage mounted, as the app's folders expect.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.initAppFileFolder(home);
        File cached = new File(FileUtils.getCacheImageFile(), "crash.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2000 bytes are shown as 2.00 kB, so the size is counted in units of 1000 bytes.
            out.write(new byte[2000]);
        }
        FragmentManagerActivity a = open("APPSettingFragment");
        assertEquals("2.00 kB", text(a.getWindow().getDecorView(), R.id.tv_clear_cache));
        // Clearing deletes the cached file and resets the label to 0 B.
        click(a, R.id.rl_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0 B", text(a.getWindow().getDecorView(), R.id.tv_clear_cache));
    }

    @Test
    public void g9_olderSettingsScreen() {
        home(null);
        SettingActivity s = start(SettingActivity.class, new Intent());
        idle();
        SwitchButton voice = s.findViewById(R.id.switch_icon);
        // The older screen reads the same robot; switch_icon starts checked because dp 103 is
        // false.
        assertTrue(voice.isChecked());
        // setChecked, not a click, is enough to send dp 103 as true, so the switch's change
        // listener does the sending.
        voice.setChecked(false);
        idle();
        assertEquals(true, dp("103"));
        click(s, R.id.layout_about);
        // The about row shows the app version in a dialog, and the language row opens the system
        // locale settings.
        assertEquals("1.0.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        click(s, R.id.layout_language);
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, nextStarted(s).getAction());
        click(s, R.id.tv_logout);
        // Confirming logout starts LoginActivity and clears the SDK's signed-in user.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(LoginActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
    }
}
