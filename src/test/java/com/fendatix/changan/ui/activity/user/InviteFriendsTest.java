/*
 * Signs a member in, opens the home screen and taps three drawer entries in turn. For each entry
 * it checks that the started screen is the expected web page and that its url extra is built from
 * the member's number, read from the backend's state; the commission page also carries the sign-in
 * token. The open helper clicks, lets the main looper run so the backend's answer is handled, then
 * takes the started intent. Each taken intent is removed from the queue, so the entries must be
 * opened and checked one after another in this order.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.CommonWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user drawer's 邀请好友, 推荐好友 and 分享赚钱: each asks the backend for its page, made for the
 * member, and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void theDrawersInvitationsOpenTheMembersPages() {
        String token = TestSession.signInToken(backend, "13800000097");
        String number = backend.state().memberOf(token).get("memberNum").getAsString();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the tasks that setup posted to the main looper before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        Intent invite = open(home, R.id.tvInvite, CommonWebActivity.class);
        assertEquals("https://invite.service.example/recommend?inviter=" + number, invite.getStringExtra("url"));
        Intent commission = open(home, R.id.tvTakeMoneyForRecommend, BaseWebActivity.class);
        assertEquals("https://invite.service.example/commission/" + number + "?access_token=" + token,
                commission.getStringExtra("url"));
        Intent share = open(home, R.id.tvShareFriendForGreen, BaseWebActivity.class);
        assertEquals("邀请好友", share.getStringExtra("title"));
        assertEquals("https://invite.service.example/invite?inviter=" + number, share.getStringExtra("url"));
        // Index 0 is the first share request the backend logged; this check holds only because the
        // test made exactly one.
        assertEquals(token, backend.received("carshare/activity/share").get(0).str("access_token"));
    }

    private static Intent open(HomeActivity home, int entry, Class<?> page) {
        home.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }
}
