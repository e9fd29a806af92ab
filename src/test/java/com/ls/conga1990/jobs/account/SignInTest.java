/*
 * Tests sign-in jobs A1–A12: launch routing, the language restart, onboarding, login, registration
 * and verification codes. Each test starts screens directly with start, or moves on with follow,
 * which checks the class of the next started activity. registered leaves an account on the cloud
 * with no session, registerForm fills in a valid registration, and pickCountry picks the first
 * search match in the country dialog. Codes are read from the log with lastCode. The local click
 * helper taps and idles without advancing the clock, unlike AppTest.click.
 */
package com.ls.conga1990.jobs.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ForgetPwdActivity;
import com.ls.conga1990.activity.GuidePageActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.activity.VerCodeActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.activity.WelcomeActivity;
import com.ls.conga1990.login.LoginActivity;
import com.ls.conga1990.login.RegisterActivity;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.widget.MyEditText;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1–A12: start, sign-in screen, registration and verification codes. */
public class SignInTest extends AppTest {

    /**
     * Taps and then runs posted work, but adds no 1 s wait, so every tap in a test happens at the
     * same looper time.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((MyEditText) a.findViewById(id)).getEditInput().setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message line of a MyEditText (error or hint title). */
    private static String fieldHint(Activity a, int id) {
        // Looks for tv_hint inside the given MyEditText, which shows both error messages and plain
        // field titles.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_hint)).getText().toString();
    }

    /**
     * If nothing was started, next is null and the test fails at getComponent.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** An account that exists on the cloud, signed out. */
    private static void registered() {
        signIn();
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(String code, String error) { }
        });
        // The logout outcome is ignored; the tests only need the account to exist with no
        // signed-in user.
        idle();
    }

    /** Opens the country dialog from the given screen and taps the first country the search finds. */
    private static void pickCountry(Activity a, String search) {
        // The dialog's search box filters the country list. laidOut makes its rows exist, and a
        // tap on row 0 must both select the country and close the dialog.
        click(a, R.id.layout_country);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search)).setText(search);
        laidOut((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Register screen filled with a valid account and the privacy policy accepted. */
    private static RegisterActivity registerForm() {
        // The fields are written directly and the privacy box is checked, so tests can break one
        // input at a time from a valid starting point.
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.layout_account, EMAIL);
        type(reg, R.id.layout_pwd, PASSWORD);
        type(reg, R.id.layout_confirm_pwd, PASSWORD);
        ((CheckBox) reg.findViewById(R.id.cb_accept_privacy)).setChecked(true);
        return reg;
    }

    private static void enterCode(Activity a, String code) {
        ((EditText) a.findViewById(R.id.vc_edit)).setText(code);
        idle();
    }

    @Test
    public void a1LaunchSignedInGoesHome() {
        // With a session open, the welcome screen goes straight to HomeActivity and finishes.
        signIn();
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        assertEquals(HomeActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void a2LanguageChangeRestartsAtLauncher() {
        // A stored lastLanguage that differs from the value the app writes for the current
        // language ("USen" afterwards) makes LoginActivity restart the app during create.
        PrefUtil.getDefault().saveString("lastLanguage", "ESes");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        SecurityManager old = System.getSecurityManager();
        // restartApp ends with System.exit: stop it there instead of ending the test run.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            controller.create();
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored in finally, so later tests can exit and check
            // permissions normally.
            System.setSecurityManager(old);
        }
        Intent restart = nextStarted(controller.get());
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly CLEAR_TASK and NEW_TASK, so the restart replaces the whole
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertEquals("USen", PrefUtil.getDefault().getString("lastLanguage", ""));
    }

    @Test
    public void a3OnboardingGuide() {
        GuidePageActivity guide = start(GuidePageActivity.class, new Intent().putExtra("isFrom", "welcome"));
        ViewPager pages = guide.findViewById(R.id.banner_guide_background);
        // There are seven pages. The go button is tapped on the last one, index 6.
        assertEquals(7, pages.getAdapter().getCount());
        pages.setCurrentItem(6);
        click(guide, R.id.iv_go);
        assertEquals(HomeActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void a4LogInWithEmailAndPassword() {
        registered();
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.layout_account, EMAIL);
        type(login, R.id.layout_pwd, PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_accept_privacy)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_remember_password)).setChecked(true);
        // With Remember checked, a successful login stores "email:password" under userInfo and
        // records that the privacy policy was accepted.
        click(login, R.id.btn_login);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(EMAIL, TuyaHomeSdk.getUserInstance().getUser().getEmail());
        assertEquals(EMAIL + ":" + PASSWORD, PrefUtil.getDefault().getString("userInfo", ""));
        assertTrue(PrefUtil.getDefault().getBoolean("acceptPrivacy", false));
    }

    @Test
    public void a4EmailFieldAsksTheKeyboardForText() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditorInfo keyboard = new EditorInfo();
        ((MyEditText) login.findViewById(R.id.layout_account)).getEditInput().onCreateInputConnection(keyboard);
        // Only the class bits are compared, so variation flags such as email address do not
        // matter, but a number or phone class would fail.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void a4LoginChecks() {
        registered();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // With both fields empty the login button starts disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // An address without @ is refused locally with mail_error, before any request.
        type(login, R.id.layout_account, "ana.example.com");
        type(login, R.id.layout_pwd, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.mail_error), fieldHint(login, R.id.layout_account));
        type(login, R.id.layout_account, EMAIL);
        // A 5-character password is too short and gets password_length_error.
        type(login, R.id.layout_pwd, "12345");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.password_length_error), fieldHint(login, R.id.layout_pwd));
        // With the privacy box unchecked, the app shows the privacy dialog instead of logging in.
        // Once it is checked, the cloud's refusal text appears on the password field and nothing
        // is started.
        type(login, R.id.layout_pwd, "wrong-password");
        click(login, R.id.btn_login);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.accept_privacy_hint), ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_accept_privacy)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("The password is wrong", fieldHint(login, R.id.layout_pwd));
        assertNull(nextStarted(login));
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
    }

    @Test
    public void a4LogInWithMobileNumberInChinaRegion() {
        // Creates a phone account under country code 852, using the code the cloud wrote to the
        // log.
        TuyaHomeSdk.getUserInstance().getValidateCode("852", "61234567", new IValidateCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone("852", "61234567", PASSWORD, lastCode(), new IRegisterCallback() {
            @Override public void onSuccess(User user) { }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Picking Hong Kong makes the login send code 852, which is then saved under CountryCode.
        pickCountry(login, "Hong");
        type(login, R.id.layout_account, "61234567");
        type(login, R.id.layout_pwd, PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_accept_privacy)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("852", PrefUtil.getDefault().getString("CountryCode", ""));
    }

    @Test
    public void a5RememberedCredentialsArePrefilled() {
        // The prefs are written before the activity starts, so its onCreate finds them and
        // prefills the form.
        PrefUtil.getDefault().saveString("userInfo", EMAIL + ":" + PASSWORD);
        PrefUtil.getDefault().saveBoolean("acceptPrivacy", true);
        LoginActivity login = start(LoginActivity.class, new Intent());
        assertEquals(EMAIL, ((MyEditText) login.findViewById(R.id.layout_account)).getEditTextValue());
        assertEquals(PASSWORD, ((MyEditText) login.findViewById(R.id.layout_pwd)).getEditTextValue());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertTrue(((CheckBox) login.findViewById(R.id.cb_accept_privacy)).isChecked());
        CheckBox remember = login.findViewById(R.id.cb_remember_password);
        assertTrue(remember.isChecked());
        // Unchecking Remember clears userInfo right away, storing "" rather than removing the key.
        remember.setChecked(false);
        assertEquals("", PrefUtil.getDefault().getString("userInfo", null));
    }

    @Test
    public void a6ChooseCountryAtLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        pickCountry(login, "Hong");
        assertEquals("Hong Kong", text(login, R.id.tv_country));
        assertEquals("852", Constant.countryCode);
        assertEquals("852", PrefUtil.getDefault().getString("CountryCode", ""));
        // Choosing 852 switches the account field title to mobile_phone; a10 shows Spain keeping
        // email_address.
        assertEquals(login.getString(R.string.mobile_phone), fieldHint(login, R.id.layout_account));
    }

    @Test
    public void a7PrivacyPolicy() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_privacy_policy);
        WebViewActivity page = follow(login, WebViewActivity.class);
        assertEquals(login.getString(R.string.privacy_policy_title), text(page, R.id.tb_tv_title));
        // The web view must load exactly the URL LanguageUtils gives.
        assertEquals(LanguageUtils.getPrivacyUrl(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void a8RegisterWithEmail() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        // Only the intent is checked. The form is then built fresh by registerForm, yet login must
        // still finish when registration succeeds.
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        RegisterActivity reg = registerForm();
        click(reg, R.id.btn_register);
        ForgetPwdActivity send = follow(reg, ForgetPwdActivity.class);
        // Registration reuses the send-code screen, titled register instead of recover_password.
        assertEquals(reg.getString(R.string.register), text(send, R.id.tb_tv_title));
        click(send, R.id.btn_ver_code);
        VerCodeActivity code = follow(send, VerCodeActivity.class);
        enterCode(code, lastCode());
        assertEquals(reg.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        // All four screens finish, so Back from the home screen cannot return to the sign-up flow.
        assertTrue(login.isFinishing() && reg.isFinishing() && send.isFinishing() && code.isFinishing());
        assertEquals(EMAIL, TuyaHomeSdk.getUserInstance().getUser().getEmail());
    }

    @Test
    public void a8RegisterChecks() {
        RegisterActivity reg = registerForm();
        // The confirm password differs in its last character, which gives repea_paw_incon on the
        // confirm field.
        type(reg, R.id.layout_confirm_pwd, "secret124");
        click(reg, R.id.btn_register);
        assertEquals(reg.getString(R.string.repea_paw_incon), fieldHint(reg, R.id.layout_confirm_pwd));
        type(reg, R.id.layout_confirm_pwd, PASSWORD);
        ((CheckBox) reg.findViewById(R.id.cb_accept_privacy)).setChecked(false);
        click(reg, R.id.btn_register);
        assertEquals(reg.getString(R.string.accept_privacy_hint), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // No screen was started by either refused attempt.
        assertNull(nextStarted(reg));
    }

    @Test
    public void a9RequestCodeOnRegisterScreen() {
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        // "ana" is neither an email address nor a phone number, so a toast is shown and no code is
        // sent.
        type(reg, R.id.layout_account, "ana");
        click(reg, R.id.tv_sms);
        assertEquals(reg.getString(R.string.input_correct_account), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.layout_account, EMAIL);
        click(reg, R.id.tv_sms);
        assertTrue(lastCode().matches("\\d{6}"));
        // After 2 s the label reads a count in the fifties followed by "s", for example "58s".
        // After 60 more seconds it reads resend again.
        idleFor(2);
        assertTrue(text(reg, R.id.tv_sms).matches("5\\ds"));
        idleFor(60);
        assertEquals(reg.getString(R.string.resend), text(reg, R.id.tv_sms));
    }

    @Test
    public void a10PickCountryOnRegisterScreen() {
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        pickCountry(reg, "spa");
        assertEquals("Spain", text(reg, R.id.tv_country));
        assertEquals(reg.getString(R.string.email_address), fieldHint(reg, R.id.layout_account));
    }

    @Test
    public void a11SendCodeChecks() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity send = follow(login, ForgetPwdActivity.class);
        assertEquals(send.getString(R.string.recover_password), text(send, R.id.tb_tv_title));
        type(send, R.id.layout_account, "ana.example.com");
        click(send, R.id.btn_ver_code);
        assertEquals(send.getString(R.string.mail_error), fieldHint(send, R.id.layout_account));
        type(send, R.id.layout_account, EMAIL);
        click(send, R.id.btn_ver_code);
        // A valid but unregistered email passes the local check; the cloud's refusal then shows on
        // the field and no code screen opens.
        assertEquals("This account does not exist", fieldHint(send, R.id.layout_account));
        assertNull(nextStarted(send));
    }

    @Test
    public void a12WrongCodeIsRefused() {
        RegisterActivity reg = registerForm();
        click(reg, R.id.btn_register);
        ForgetPwdActivity send = follow(reg, ForgetPwdActivity.class);
        click(send, R.id.btn_ver_code);
        VerCodeActivity code = follow(send, VerCodeActivity.class);
        // The code entered always differs from the real one: 654321 if the real code is 123456,
        // otherwise 123456.
        enterCode(code, lastCode().equals("123456") ? "654321" : "123456");
        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(code));
        // The wrong code creates no user and starts no screen.
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
    }
}
