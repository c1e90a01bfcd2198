/*
 * Opens three wallet list screens for a newly signed-in member and reads what each one shows in
 * its shared emptyView. emptyText builds and sets up the activity, drains the main looper so the
 * screen's load returns, and reports either the empty text or the marker "shown". One assertEquals
 * per screen then covers both the empty and the filled outcome.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyListsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every screen passed here needs emptyView and emptyText in its layout; otherwise findViewById
     * gives null and the call throws. Returning the literal "shown" instead of null keeps the
     * comparison a plain string match.
     */
    private String emptyText(Class<? extends Activity> type, Intent intent) {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View empty = screen.findViewById(R.id.emptyView);
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty.findViewById(R.id.emptyText)).getText().toString() : "shown";
    }

    @Test
    public void lists() {
        TestSession.signIn(backend, "13800000028");
        TestSession.loadMemberInfo();
        assertEquals("暂无安行币使用明细", emptyText(CouponConsumerDetailActivity.class, CouponConsumerDetailActivity.newIntent()));
        assertEquals("暂无明细", emptyText(RedPacketsUseDetailActivity.class, RedPacketsUseDetailActivity.newIntent()));
        // Unlike the other two, this screen is expected to have content for this member, so its
        // empty view is not visible.
        assertEquals("shown", emptyText(BeyondRedPacketsActivity.class, BeyondRedPacketsActivity.newIntent()));
    }
}
