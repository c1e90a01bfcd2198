package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.fragment.MyViolationListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的事故和违章" as the user drawer opens it: the violations tab sums the member's open
 * violations (count, points, fines) from the server's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccidentAndViolateActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() throws ReflectiveOperationException {
        Session.end();
    }

    @Test
    public void theViolationsTabSumsTheOpenViolations() {
        String token = Session.signIn(backend, "13800000053");

        MyAccidentAndViolateActivity activity = Robolectric
                .buildActivity(MyAccidentAndViolateActivity.class, MyAccidentAndViolateActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", backend.received("carshare/car/getViolat").get(0).str("type"));
        assertEquals(token, backend.received("carshare/car/getViolat").get(0).str("access_token"));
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
}
