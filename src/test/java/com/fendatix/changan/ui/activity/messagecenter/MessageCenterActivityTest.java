/*
 * Robolectric tests open the message center for a signed-in member, after one message is added to
 * the backend's messages table. A second test opens the activity screen's message page with no one
 * signed in. The settle method pumps the main looper in short virtual steps with real sleeps in
 * between, so answers coming from other threads can post back and run. After each test the member
 * is logged out of the shared session.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.app.Dialog;
import android.view.View;

import com.fendatix.backend.BackendRule;
import com.fendatix.backend.State;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.user.ActiveForUserActivity;
import com.fendatix.changan.user.UserSessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message center as the home screen's message button opens it for a signed-in member, and
 * its page of the activity screen for a signed-out one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The session lives in a singleton that outlasts a test; a signed-in member leaves with it.
     */
    @After
    public void signOut() {
        UserSessionManager.getInstance().logout();
    }

    /**
     * Forty passes, each running 50 ms of main-looper time followed by 20 ms of real sleep. That
     * adds up to 2 s of virtual time and at least 0.8 s of real time, long enough for backend
     * answers sent from other threads to reach the main looper.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void opensOnSystemMessagesShowsUnreadOrdersAndReadsTheChosenPage() throws Exception {
        State state = backend.state();
        JsonObject member = TestSession.signIn(backend, "13800000005");
        JsonObject order = new JsonObject();
        // nextId gives the message an id unused by other rows in the backend state.
        order.addProperty("id", state.nextId());
        order.add("memberId", member.get("memberId"));
        // A type 1 message for this member. tvOrderInfo is expected to be visible after opening,
        // and gone once the tab that reads type 1 has been chosen.
        order.addProperty("type", 1);
        order.addProperty("title", "订单已完成");
        order.addProperty("content", "您的订单已完成，感谢使用。");
        order.addProperty("time", "2024-05-02 08:00:00");
        state.table("messages").add(order);

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                MessageCenterActivity.newIntent()).setup().get();
        settle();

        // The first read request, sent when the center opens, is for type 4, the page it opens on.
        assertEquals("4", backend.received("carshare/readMsgByType").get(0).str("type"));
        assertEquals(View.VISIBLE, center.tvOrderInfo.getVisibility());
        assertEquals(View.GONE, center.tvAccident.getVisibility());

        // Choosing the order tab moves the pager to page 1 and sends a second read request, this
        // time for type 1.
        center.rbOrderInfo.performClick();
        settle();

        assertEquals(1, center.vpMessage.getCurrentItem());
        assertEquals("1", backend.received("carshare/readMsgByType").get(1).str("type"));
        assertEquals(View.GONE, center.tvOrderInfo.getVisibility());
    }

    @Test
    public void signedOutTheMessagePageLeavesNoLoadingOpen() throws Exception {
        ActiveForUserActivity screen = Robolectric.buildActivity(ActiveForUserActivity.class,
                ActiveForUserActivity.newIntent()).setup().get();
        screen.findViewById(R.id.rbMessageCenter).performClick();
        settle();

        // getLatestDialog is null if no dialog was ever shown, so both no dialog and a closed
        // dialog pass.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }
}
