/*
 * Tests account jobs A13–A21 on top of AppTest's per-test reset. openHome signs in, pairs an E20
 * with fixed data points and builds HomeActivity in the home controller, so tests can later pause
 * and resume it. settingsTab taps the settings tab and takes fragment 3, and userAdmin opens the
 * account page by its tag. Moves between screens go through follow, which checks the class of the
 * next started activity and builds it from that intent. The password flows read their verification
 * code from the log with lastCode.
 */
package com.ls.conga1990.jobs.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ConfirmPasswordActivity;
import com.ls.conga1990.activity.ForgetPwdActivity;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.VerCodeActivity;
import com.ls.conga1990.login.LoginActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.UpdateDialog;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs A13–A21: password reset and change, the account pages of the settings tab, leaving, updating. */
public class AccountTest extends AppTest {

    /**
     * Set only by openHome. Tests that never open home, such as a13 and a19, leave it null.
     */
    private ActivityController<HomeActivity> home;

    /**
     * Writes straight into the EditText inside the MyEditText, the same way a user typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((MyEditText) a.findViewById(id)).getEditInput().setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * If nothing was started, next is null and the test fails at getComponent rather than at the
     * class check.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Signed in with a docked E20 paired: the home screen. */
    private HomeActivity openHome() {
        signIn();
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA");
        dps.put("102", "null");
        dps.put("108", 80);
        dps.put("107", 0);
        dps.put("14", 0);
        pairRobot(E20, dps);
        // Built without an intent. setup runs create, start and resume, and idle then runs any
        // work those steps posted to the main looper.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return home.get();
    }

    /** The settings tab (SettingFragment) of the home screen. */
    private Fragment settingsTab() {
        HomeActivity activity = openHome();
        click(activity.findViewById(R.id.rb_setting));
        // Index 3 of the activity's fragment list is the settings tab that rb_setting selects.
        return activity.fragments.get(3);
    }

    /** The account page (UserAdminFragment), opened from the settings tab. */
    private static Fragment userAdmin(Fragment settings) {
        click(settings.getView().findViewById(R.id.tv_user_admin));
        // Looked up by tag in the settings fragment's child manager; it is null if the tap did not
        // add the page.
        return settings.getChildFragmentManager().findFragmentByTag("UserAdminFragment");
    }

    private static void confirmDialog() {
        // Takes the most recently shown dialog, so it must be called straight after the action
        // that opened the confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    /** Sends the code, enters it and saves newPassword twice; returns the screen that saved it. */
    private static ConfirmPasswordActivity newPassword(ForgetPwdActivity send, String newPassword) {
        // AppTest.click advances the clock by 1 s before tapping, so the fast-click guard lets the
        // tap through.
        click(send.findViewById(R.id.btn_ver_code));
        VerCodeActivity code = follow(send, VerCodeActivity.class);
        ((EditText) code.findViewById(R.id.vc_edit)).setText(lastCode());
        idle();
        ConfirmPasswordActivity confirm = follow(code, ConfirmPasswordActivity.class);
        type(confirm, R.id.layout_pwd, newPassword);
        type(confirm, R.id.layout_confirm_pwd, newPassword);
        click(confirm.findViewById(R.id.btn_save_password));
        // Both checks must pass for every caller: a success toast, then a move to LoginActivity.
        assertEquals(confirm.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(confirm).getComponent().getClassName());
        return confirm;
    }

    private static String logIn(String password) {
        // The one-element array lets the anonymous callback hand back its result. It holds "ok" or
        // the cloud's error text, and stays null if neither callback ran before idle returned.
        final String[] result = new String[1];
        TuyaHomeSdk.getUserInstance().loginWithEmail("34", EMAIL, password, new ILoginCallback() {
            @Override public void onSuccess(User user) { result[0] = "ok"; }
            @Override public void onError(String code, String error) { result[0] = error; }
        });
        idle();
        return result[0];
    }

    @Test
    public void a13ResetForgottenPassword() {
        signIn();
        // The outcome of logout is ignored. What matters is that the account now exists on the
        // cloud with no session open.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(String code, String error) { }
        });
        idle();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity send = follow(login, ForgetPwdActivity.class);
        type(send, R.id.layout_account, EMAIL);
        ConfirmPasswordActivity confirm = newPassword(send, "newpass1");
        // Both reset screens must finish, so Back from the login screen does not return to them.
        assertTrue(confirm.isFinishing() && send.isFinishing());
        assertEquals("ok", logIn("newpass1"));
    }

    @Test
    public void a14ChangePasswordWhileSignedIn() {
        Fragment admin = userAdmin(settingsTab());
        click(admin.getView().findViewById(R.id.rl_change_password));
        // The page is a fragment, so the screen it starts is recorded on the hosting HomeActivity,
        // not on the fragment.
        ForgetPwdActivity send = follow(home.get(), ForgetPwdActivity.class);
        assertEquals(send.getString(R.string.change_password), text(send.getWindow().getDecorView(), R.id.tb_tv_title));
        // When signed in, the account field comes filled with the user's email.
        assertEquals(EMAIL, ((MyEditText) send.findViewById(R.id.layout_account)).getEditTextValue());
        newPassword(send, "newpass1");
        // The stored session is written as an empty string, not removed, which is why the expected
        // value is "" and not null.
        assertEquals("", PrefUtil.getDefault().getString("Session", null));
        // The old password no longer works and the new one does, so the change reached the cloud
        // and not only the screen.
        assertEquals("The password is wrong", logIn(PASSWORD));
        assertEquals("ok", logIn("newpass1"));
    }

    @Test
    public void a15LogOut() {
        Fragment settings = settingsTab();
        click(settings.getView().findViewById(R.id.tv_log_out));
        assertEquals(settings.getString(R.string.log_out_hint), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), nextStarted(home.get()).getComponent().getClassName());
        assertTrue(home.get().isFinishing());
        // Logging out clears both the SDK user and the stored Session.
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
        assertEquals("", PrefUtil.getDefault().getString("Session", null));
    }

    @Test
    public void a16DeleteAccount() {
        Fragment admin = userAdmin(settingsTab());
        click(admin.getView().findViewById(R.id.tv_remove_account));
        confirmDialog();
        // After deletion the home screen starts LoginActivity and finishes. The login screen then
        // shows a dialog with the account_delete message.
        LoginActivity login = follow(home.get(), LoginActivity.class);
        assertTrue(home.get().isFinishing());
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        assertEquals(login.getString(R.string.account_delete), text(told.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("This account does not exist", logIn(PASSWORD));
    }

    @Test
    public void a16DeleteAccountFailureFreesThePage() {
        Fragment admin = userAdmin(settingsTab());
        // Ending the session first makes the delete request fail. The page must then show the
        // toast, close the confirm dialog and stay open.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() { // the session ends elsewhere
            @Override public void onSuccess() { }
            @Override public void onError(String code, String error) { }
        });
        idle();
        click(admin.getView().findViewById(R.id.tv_remove_account));
        confirmDialog();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void a17ViewProfile() {
        Fragment settings = settingsTab();
        assertEquals(EMAIL, text(settings.getView(), R.id.tv_user_name));
        Fragment admin = userAdmin(settings);
        assertEquals(EMAIL, text(admin.getView(), R.id.tv_name));
        assertEquals(EMAIL, text(admin.getView(), R.id.tv_mail));
    }

    @Test
    public void a18ChangeNickname() {
        Fragment admin = userAdmin(settingsTab());
        click(admin.getView().findViewById(R.id.rl_name));
        FragmentManagerActivity edit = follow(home.get(), FragmentManagerActivity.class);
        // An empty name is refused with the name_no_empty hint on the field, and the screen stays
        // open.
        type(edit, R.id.et_name, "");
        click(edit.findViewById(R.id.tb_tv_right));
        assertEquals(edit.getString(R.string.name_no_empty), text(edit.findViewById(R.id.et_name), R.id.tv_hint));
        type(edit, R.id.et_name, "Ana");
        click(edit.findViewById(R.id.tb_tv_right));
        assertTrue(edit.isFinishing());
        assertEquals("Ana", TuyaHomeSdk.getUserInstance().getUser().getNickName());
        // Pausing and resuming home checks that both the account page and the settings tab read
        // the new nickname again on resume.
        home.pause().resume();
        idle();
        assertEquals("Ana", text(admin.getView(), R.id.tv_name));
        assertEquals("Ana", text(home.get().fragments.get(3).getView(), R.id.tv_user_name));
    }

    @Test
    public void a19SetTimeZone() {
        signIn();
        // Opens the app settings page directly through NavigationManager's extra, without going
        // through the home screen.
        FragmentManagerActivity appSettings = start(FragmentManagerActivity.class, new Intent().putExtra(NavigationManager.MODEL_DATA,
                new NavigationManager.Build().setFragmentId(NavigationManager.APPSettingFragment)));
        click(appSettings.findViewById(R.id.layout_Time_zone_key));
        FragmentManagerActivity zones = follow(appSettings, FragmentManagerActivity.class);
        ((EditText) zones.findViewById(R.id.et_search)).setText("Madrid");
        RecyclerView list = laidOut(zones.findViewById(R.id.rv_list));
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        assertEquals("Europe/Madrid", TuyaHomeSdk.getUserInstance().getUser().getTimezoneId());
        // The list is laid out again after the tap, so the row is rebuilt and its check mark
        // reflects the new choice.
        assertEquals(View.VISIBLE, laidOut(list).getChildAt(0).findViewById(R.id.iv_state).getVisibility());
    }

    @Test
    public void a20BackTwiceLeavesTheApp() {
        HomeActivity activity = openHome();
        // The first Back only shows the exit_app toast. After 1 s of looper time a second Back
        // still counts as the second press and finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idleFor(1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void a21UpdatePromptForNewerStoreVersion() throws Exception {
        // The local server reports store version 1.0.1, which the test name treats as newer than
        // the installed app.
        server.setStoreVersion("1.0.1");
        HomeActivity activity = openHome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Polls for up to about 5 s of real time: each 50 ms pause lets the version check run, and
        // idle then delivers its result on the main looper so the dialog can appear.
        for (int i = 0; i < 100 && !(prompt instanceof UpdateDialog); i++) {
            Thread.sleep(50);
            idle();
            prompt = ShadowDialog.getLatestDialog();
        }
        assertTrue(prompt instanceof UpdateDialog && prompt.isShowing());
        click(prompt.findViewById(R.id.tv_add));
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a VIEW intent whose URL ends with this app's package id.
        assertTrue(store.getDataString().endsWith("details?id=com.ls.conga1990"));
    }
}
