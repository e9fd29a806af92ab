/*
 * Exercises the voice-assistant pages and push handling through Robolectric, using helpers
 * inherited from AppTest such as start, idle, click, signIn and pairRobot. Assistant tests open a
 * page in FragmentManagerActivity by fragment id, then follow the intent each click starts into
 * the next page. Push tests reach a signed-in home screen with a paired robot and call
 * MyFirebaseMessagingService directly. They then check the token stored for the account, the SDK's
 * push status, the saved "notify" flag or the posted notification.
 */
package com.ls.conga1990.jobs.settings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.googlepush.MyFirebaseManager;
import com.ls.conga1990.googlepush.MyFirebaseMessagingService;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.service.TuyaService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1–J5 (voice assistants) and K1–K4 (push and the background service). */
public class AssistantsPushTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Static fields keep their values between tests in one run, so the MyFirebaseManager
        // instance is nulled by reflection and no earlier test's instance carries over;
        // setAccessible lets the reflective write pass access checks.
        Field m = MyFirebaseManager.class.getDeclaredField("manager");
        m.setAccessible(true);
        m.set(null, null);
    }

    /**
     * Starts FragmentManagerActivity with the given intent, then calls idle() so queued work runs
     * before the caller reads any views.
     */
    private FragmentManagerActivity open(Intent intent) {
        FragmentManagerActivity a = start(FragmentManagerActivity.class, intent);
        idle();
        return a;
    }

    private FragmentManagerActivity open(String fragmentId) {
        // The page to show travels as a NavigationManager.Build under MODEL_DATA, with only its
        // fragment id set.
        return open(new Intent().putExtra(NavigationManager.MODEL_DATA, new NavigationManager.Build().setFragmentId(fragmentId)));
    }

    /** Clicks the view and opens the page it starts. */
    private FragmentManagerActivity next(FragmentManagerActivity a, int id) {
        // nextStarted(a) gives the intent the click started, and that intent is always opened as a
        // FragmentManagerActivity, so this helper fits only clicks that lead to another fragment
        // page.
        click(a.findViewById(id));
        return open(nextStarted(a));
    }

    /** The page FragmentManagerActivity shows. */
    private String page(FragmentManagerActivity a) {
        // Takes the first fragment in the activity's manager; a page with no fragment makes get(0)
        // throw and fails the test.
        return a.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName();
    }

    private String title(FragmentManagerActivity a) {
        return ((TextView) a.findViewById(R.id.tb_tv_title)).getText().toString();
    }

    private RecyclerView rows(FragmentManagerActivity a) {
        // Tests read rows by adapter position, which needs the list laid out first.
        return laidOut(a.findViewById(R.id.recyclerView));
    }

    private HomeActivity home() {
        // Three dps are set on the robot before HomeActivity starts, so the home screen opens on a
        // robot that already reports state.
        signIn();
        Map<String, Object> dps = new HashMap<>();
        dps.put("101", "CHARGING_STA");
        dps.put("108", 80);
        dps.put("102", "clean_auto");
        pairRobot(E20, dps);
        HomeActivity home = start(HomeActivity.class, new Intent());
        idle();
        return home;
    }

    /** The token the stand-in cloud holds for the signed-in account. */
    private static Object pushToken() throws Exception {
        // Reads the static field current of the Cloud class, then that account's pushToken field;
        // null means no token was registered. Both lookups are by name, so renaming either field
        // breaks only at run time.
        Field current = Class.forName("com.tuya.smart.stub.Cloud").getDeclaredField("current");
        current.setAccessible(true);
        Object account = current.get(null);
        Field token = account.getClass().getDeclaredField("pushToken");
        token.setAccessible(true);
        return token.get(account);
    }

    private static String pushStatus() {
        // The anonymous callback can write only into an effectively final local, hence the
        // one-element array. idle() lets the callback run; if it never runs, the method returns
        // null. An SDK error becomes an AssertionError, which fails the test at once.
        String[] status = new String[1];
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override public void onSuccess(PushStatusBean bean) { status[0] = bean.getIsPushEnable(); }
            @Override public void onError(String code, String error) { throw new AssertionError(error); }
        });
        idle();
        return status[0];
    }

    private static RemoteMessage pushMessage(String title, String body) {
        // Title and body go under the keys the Firebase message reads for its notification part,
        // which the data-only message in k2 lacks.
        return new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("gcm.n.e", "1")
                .addData("gcm.n.title", title).addData("gcm.n.body", body).build();
    }

    private static Notification shownNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up notification id 0 only; null means nothing was posted under that id.
        return shadowOf(nm).getNotification(0);
    }

    @Test
    public void j1_j2_j3_alexa() {
        FragmentManagerActivity assistants = open("VirtualAssistantsFragment");
        FragmentManagerActivity alexa = next(assistants, R.id.layout_alexa);
        assertEquals("Amazon Alexa", title(alexa));
        assertEquals(6, rows(alexa).getAdapter().getItemCount());
        // tv_ordenes swaps the list out for layout_order and tv_lamadas brings the list back, so
        // the two act as tabs over one area.
        click(alexa.findViewById(R.id.tv_ordenes));
        assertEquals(View.GONE, alexa.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, alexa.findViewById(R.id.layout_order).getVisibility());
        click(alexa.findViewById(R.id.tv_lamadas));
        assertEquals(View.VISIBLE, alexa.findViewById(R.id.recyclerView).getVisibility());
        // img_tips opens the same detail page from the assistant page and from its skill page.
        assertEquals("AmazonAlexaDetailFragment", page(next(alexa, R.id.img_tips)));
        FragmentManagerActivity skill = next(alexa, R.id.layout_skill);
        assertEquals("AmazonAlexaSkillFragment", page(skill));
        assertEquals("AmazonAlexaDetailFragment", page(next(skill, R.id.img_tips)));
    }

    @Test
    public void j1_j4_j5_googleAssistant() {
        FragmentManagerActivity assistants = open("VirtualAssistantsFragment");
        FragmentManagerActivity google = next(assistants, R.id.layout_google);
        RecyclerView rv = rows(google);
        assertEquals(5, rv.getAdapter().getItemCount());
        // rows() has laid the list out, so position 0 has a view holder whose title is the first
        // command the page lists.
        assertEquals("Start cleaning", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        FragmentManagerActivity link = next(google, R.id.layout_skill);
        assertEquals("GoogleActionVinculacionFragment", page(link));
        assertEquals("GoogleActionDetailFragment", page(next(link, R.id.img_tips)));
        assertEquals("GoogleActionDetailFragment", page(next(google, R.id.img_tips)));
    }

    @Test
    public void k1_newTokenRegisteredForPush() throws Exception {
        home();
        // No notify flag is saved in this test, so the new token reaches the signed-in account.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("fcm-token-1");
        idle();
        assertEquals("fcm-token-1", pushToken());
    }

    @Test
    public void k1_noRegistrationWhilePushIsOff() throws Exception {
        // The flag is written before the home screen opens, so push reads as off from the start
        // and the token is not stored for the account.
        PrefUtil.getDefault().saveBoolean("notify", false);
        home();
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-2");
        idle();
        assertNull(pushToken());
    }

    @Test
    public void k2_pushMessageShownAsNotification() {
        home();
        // a data-only message has nothing to show
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("devId", "1").build());
        // Nothing is posted for the data-only message, so id 0 stays empty until the next message
        // arrives.
        assertNull(shownNotification());
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(pushMessage("My robot", "Cleaning finished"));
        Notification n = shownNotification();
        assertEquals("My robot", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cleaning finished", n.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent targets HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so tapping closes any
        // screens above an existing home screen instead of stacking a new one.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void k3_turnPushOffAndOn() throws Exception {
        PrefUtil.getDefault().saveBoolean("notify", false);
        home();
        FragmentManagerActivity push = open("PushNotificationFragment");
        View sw = push.findViewById(R.id.iv_switch);
        // The switch starts selected; each click flips both the SDK push status ("0" off, "1" on)
        // and the saved flag.
        assertTrue(sw.isSelected());
        click(sw);
        assertEquals("0", pushStatus());
        assertFalse(PrefUtil.getDefault().getBoolean("notify", true));
        click(sw);
        assertEquals("1", pushStatus());
        assertTrue(PrefUtil.getDefault().getBoolean("notify", false));
        // Turned on again: the home screen takes push messages and tokens once more.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-3");
        idle();
        assertEquals("fcm-token-3", pushToken());
    }

    @Test
    public void k4_backgroundServiceFollowsHomes() {
        // The app has already asked to start TuyaService before the test body runs;
        // getNextStartedService only reports that request, so setupService then creates the
        // service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TuyaService.class.getName(), started.getComponent().getClassName());
        Robolectric.setupService(TuyaService.class);
        signIn();
        pairRobot(E20, Collections.singletonMap("101", "CHARGING_STA"));
        // Pairing the robot adds a home, which the running service logs under the tag "Alex"; only
        // the first log entry for that tag is checked.
        assertTrue(ShadowLog.getLogsForTag("Alex").get(0).msg.startsWith("onHomeAdded---"));
    }
}
