/*
 * Checks the message list, the message centre, and the help and support pages, using AppTest
 * helpers to start activities, click views and follow started intents. Message tests sign in, pair
 * a robot and have it report two messages through TuyaNetwork. They then open the list either as
 * NotificationFragment in FragmentManagerActivity or as MessageActivity. Help tests start from the
 * sign-in screen or from HelpCenterActivity and assert mostly on the intents each click starts,
 * opening some of them to check the next screen.
 */
package com.ls.conga1990.jobs.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.AppTest;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.FeedBackActivity;
import com.ls.conga1990.activity.FragmentManagerActivity;
import com.ls.conga1990.activity.GuidePageActivity;
import com.ls.conga1990.activity.HelpCenterActivity;
import com.ls.conga1990.activity.HelpCenterAnswerActivity;
import com.ls.conga1990.activity.MessageActivity;
import com.ls.conga1990.activity.MessageDetailActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.login.LoginActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.stub.TuyaNetwork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs H1–H4 (messages) and I1–I7 (help, support); the web page (I8) opens in SignInTest.a7PrivacyPolicy. */
public class MessagesHelpTest extends AppTest {
    /**
     * Set by twoMessages to the paired robot's id and used to report its messages.
     */
    private String devId;

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each call starts a new activity showing the fragment with this id, then idles so queued work
     * runs before the views are read.
     */
    private FragmentManagerActivity open(String fragmentId) {
        FragmentManagerActivity a = start(FragmentManagerActivity.class, new Intent().putExtra(NavigationManager.MODEL_DATA,
                new NavigationManager.Build().setFragmentId(fragmentId)));
        idle();
        return a;
    }

    /** The robot has sent a system message, then an alarm (newest first in the list). */
    private void twoMessages() {
        signIn();
        devId = pairRobot(E20, Collections.singletonMap("101", "CHARGING_STA"));
        // Type 0 is reported before type 4, and the list puts the newest first, so the alarm takes
        // position 0.
        TuyaNetwork.reportMessage(devId, 0, "Info", "Cleaning finished");
        TuyaNetwork.reportMessage(devId, 4, "Alarm", "The side brush is stuck");
    }

    private RecyclerView rows(Activity a) {
        return laidOut(a.findViewById(R.id.recyclerView));
    }

    private View row(Activity a, int i) {
        // Relies on rows() having laid the list out; a position with no view holder makes this
        // throw.
        return rows(a).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void h1_h2_readAndDeleteOneMessage() {
        twoMessages();
        FragmentManagerActivity a = open("NotificationFragment");
        assertEquals(2, rows(a).getAdapter().getItemCount());
        // The list shows a title for each message type, "Alert" for the type-4 report and "System
        // message" for type 0, rather than the titles given when reporting.
        assertEquals("Alert", text(row(a, 0), R.id.tv_title));
        assertEquals("The side brush is stuck", text(row(a, 0), R.id.tv_content));
        assertEquals("System message", text(row(a, 1), R.id.tv_title));
        // Clicking the row's right view deletes that message; the list drops to one row and the
        // older message moves to position 0.
        click(row(a, 0).findViewById(R.id.right));
        assertEquals(1, rows(a).getAdapter().getItemCount());
        assertEquals("Cleaning finished", text(row(a, 0), R.id.tv_content));
    }

    @Test
    public void h1_leavingBeforeTheListArrives() {
        twoMessages();
        // buildActivity is used instead of start so the test holds the controller and drives the
        // lifecycle itself.
        ActivityController<FragmentManagerActivity> c = Robolectric.buildActivity(FragmentManagerActivity.class, new Intent()
                .putExtra(NavigationManager.MODEL_DATA, new NavigationManager.Build().setFragmentId("NotificationFragment"))).setup();
        // the user pulls to refresh, then leaves before the list comes back
        ((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoRefresh();
        // One main-looper task lets the refresh request start before its answer arrives. finish
        // and destroy then close the page, and the final idle delivers the answer to a destroyed
        // page. The test passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).runOneTask();
        c.get().finish();
        c.pause().stop().destroy();
        idle();
    }

    @Test
    public void h3_deleteAllMessages() {
        twoMessages();
        FragmentManagerActivity a = open("NotificationFragment");
        // The toolbar's right text asks for confirmation in a dialog titled with undone_action;
        // only btn_confirm clears the list.
        click(a.findViewById(R.id.tb_tv_right));
        assertEquals(a.getString(R.string.undone_action), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(0, rows(a).getAdapter().getItemCount());
        // With no rows, the empty view shows and the delete-all button is disabled, so it cannot
        // be pressed on an empty list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
        assertFalse(a.findViewById(R.id.tb_tv_right).isEnabled());
    }

    @Test
    public void h4_messageCentreOpensDetail() {
        twoMessages();
        MessageActivity a = start(MessageActivity.class, new Intent());
        idle();
        // Row 1 is the older type-0 message; its detail shows the title and text as reported,
        // "Info", not the type title shown in the list.
        click(row(a, 1).findViewById(R.id.content));
        Intent detail = nextStarted(a);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity d = start(MessageDetailActivity.class, detail);
        assertEquals("Info", text(d.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Cleaning finished", text(d.getWindow().getDecorView(), R.id.tv_content));
        // a reload empties the list until its answer comes, and no row of the old list stays shown
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // After one looper task the reload has cleared the list but its answer has not come, so no
        // child views remain; idle() then delivers both messages again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, rows(a).getChildCount());
        idle();
        assertEquals(2, rows(a).getChildCount());
    }

    @Test
    public void i1_to_i6_helpCentre() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The sign-in screen's toolbar right icon opens the help page, so help is reachable before
        // signing in.
        click(login.findViewById(R.id.tb_iv_right));
        FragmentManagerActivity help = start(FragmentManagerActivity.class, nextStarted(login));
        idle();
        click(help.findViewById(R.id.ll_faq));
        Intent faq = nextStarted(help);
        // The FAQ opens in the app's WebViewActivity, with the address in the param_url extra.
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://support.example/robots-aspiradores", faq.getStringExtra("param_url"));
        click(help.findViewById(R.id.ll_mail));
        Intent mail = nextStarted(help);
        // Mail and phone use system intents, ACTION_SENDTO with a mailto address and ACTION_DIAL
        // with a tel: number, so another app handles them.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:apps@mail.example", mail.getDataString());
        click(help.findViewById(R.id.ll_call));
        Intent call = nextStarted(help);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertTrue(call.getDataString().startsWith("tel:"));
        click(help.findViewById(R.id.fl_cecotec_es));
        // The store link also opens through param_url in the next started intent.
        assertEquals("https://store.example/es/", nextStarted(help).getStringExtra("param_url"));
        click(help.findViewById(R.id.ll_on_boarding));
        GuidePageActivity guide = start(GuidePageActivity.class, nextStarted(help));
        click(guide.findViewById(R.id.iv_go));
        // iv_go closes the guide without starting anything, which returns the user to the help
        // page.
        assertTrue(guide.isFinishing());
        assertNull(nextStarted(guide));
    }

    @Test
    public void i7_helpQuestionsAndFeedback() {
        HelpCenterActivity a = start(HelpCenterActivity.class, new Intent());
        // The question list has 14 rows; row 0's answer page shows the laser_answer_1 string.
        assertEquals(14, rows(a).getAdapter().getItemCount());
        click(row(a, 0));
        HelpCenterAnswerActivity answer = start(HelpCenterAnswerActivity.class, nextStarted(a));
        assertEquals(a.getString(R.string.laser_answer_1), text(answer.getWindow().getDecorView(), R.id.tv_answer));
        click(a.findViewById(R.id.layout_feedback));
        FeedBackActivity feedback = start(FeedBackActivity.class, nextStarted(a));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("The map is wrong");
        // Sending feedback starts a mail intent to the support address, with the typed text as
        // EXTRA_TEXT.
        click(feedback.findViewById(R.id.btn_send));
        Intent mail = nextStarted(feedback);
        assertEquals("mailto:apps@mail.example", mail.getDataString());
        assertEquals("The map is wrong", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
