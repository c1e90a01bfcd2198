/*
 * Signs in a member and opens the compensation screen with a car id and an outlet id. After idling
 * the main looper it checks both the request the backend received and what the screen shows. The
 * backend's answer gives a parking fee, a red packet amount and two rules. The screen shows each
 * amount followed by " 元" and adds one row per rule to linearCompensationInstruction. signOut
 * drops the session after each test.
 */
package com.fendatix.changan.ui.activity.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The parking compensation of an outlet: its estimated parking fee, the red packet that makes up
 * for it and one line per rule of the outlet.
 */
@RunWith(RobolectricTestRunner.class)
public class CompensationDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void showsTheOutletsCompensation() {
        TestSession.signIn(backend, "13800000034");
        // An explicit intent naming the activity class in the app package; both ids are sent as
        // long extras.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.fendatix.changan", CompensationDetailActivity.class.getName())
                .putExtra("carId", 1001L).putExtra("pklId", 101L);

        CompensationDetailActivity activity = Robolectric.buildActivity(CompensationDetailActivity.class, intent)
                .setup().get();
        // Runs the queued main-thread work, so the screen has applied the backend answer before
        // the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();

        // str reads the field as text, so the long 101 from the intent must arrive as "101".
        assertEquals("101", backend.received("carshare/getParkingCompensationExplain").get(0).str("pklId"));
        assertEquals("15 元", ((TextView) activity.findViewById(R.id.tvParkMoney)).getText().toString());
        assertEquals("10 元", ((TextView) activity.findViewById(R.id.tvCompensationRedPackets)).getText().toString());
        LinearLayout rules = (LinearLayout) activity.findViewById(R.id.linearCompensationInstruction);
        // One row per rule: two rules give two children, and the first row's text is the outlet's
        // first rule.
        assertEquals(2, rules.getChildCount());
        assertEquals("前30分钟免费", ((TextView) rules.getChildAt(0).findViewById(R.id.tvCompensationTxt)).getText().toString());
    }
}
