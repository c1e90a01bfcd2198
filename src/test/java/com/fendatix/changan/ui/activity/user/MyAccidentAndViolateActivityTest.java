/*
 * Signs in a member and opens the violations-and-accidents screen as the drawer would, then reads
 * the server requests the backend logged and the views the screen fills from them. The first test
 * finds the violations fragment among the activity's fragments and checks the summary of open
 * violations. The second follows the history link into a separate list screen and checks its first
 * row. Each test idles the main looper after building a screen, so the server's answer is bound
 * before any assertion.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.fragment.MyViolationListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的事故和违章" as the user drawer opens it: the violations tab sums the member's open
 * violations (count, points, fines) from the server's list, and its history link lists the
 * dealt-with ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccidentAndViolateActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void theViolationsTabSumsTheOpenViolations() {
        String token = TestSession.signInToken(backend, "13800000053");

        MyAccidentAndViolateActivity activity = Robolectric
                .buildActivity(MyAccidentAndViolateActivity.class, MyAccidentAndViolateActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen's first list request is for the open violations and is sent with the
        // signed-in token.
        assertEquals("1", backend.received("carshare/car/getViolat").get(0).str("type"));
        assertEquals(token, backend.received("carshare/car/getViolat").get(0).str("access_token"));
        // Stays null if no MyViolationListFragment is attached, and the next lookup then fails
        // with a NullPointerException rather than an assertion message.
        View violations = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyViolationListFragment) {
                violations = page.getView();
            }
        }
        assertEquals(View.VISIBLE, violations.findViewById(R.id.linear_violation_top).getVisibility());
        assertEquals("2", ((TextView) violations.findViewById(R.id.tv_violation_count)).getText().toString());
        assertEquals("6", ((TextView) violations.findViewById(R.id.tvViolationScore)).getText().toString());
        assertEquals("350.0", ((TextView) violations.findViewById(R.id.tvViolationMoney)).getText().toString());
    }

    @Test
    public void theHistoryLinkListsTheDealtWithViolations() {
        TestSession.signInToken(backend, "13800000054");
        MyAccidentAndViolateActivity activity = Robolectric
                .buildActivity(MyAccidentAndViolateActivity.class, MyAccidentAndViolateActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tvGoHistory).performClick();
        MyViolationListActivity history = Robolectric.buildActivity(MyViolationListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The history screen's request is the backend's second logged getViolat call, index 1,
        // after the one the tab sent when it opened.
        assertEquals("2", backend.received("carshare/car/getViolat").get(1).str("type"));
        assertEquals("1", ((TextView) history.findViewById(R.id.tv_violation_count)).getText().toString());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would return null without these two calls; 480 by 800 gives room for at
        // least the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("超速", ((TextView) row.findViewById(R.id.tvViolationDescription)).getText().toString());
        assertEquals("已交款，已处理", ((TextView) row.findViewById(R.id.tvViolationStatus)).getText().toString());
    }
}
