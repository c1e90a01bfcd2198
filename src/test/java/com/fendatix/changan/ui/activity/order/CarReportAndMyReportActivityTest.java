/*
 * Opens the car condition report screen with createIntent(carId, orderId, 1) for two cars and
 * checks what the backend's issue data makes it show. Car 1001 has one report group with one child
 * and hides the other section. Car 1002 has no reports and shows that section instead. The first
 * test also taps the feedback link and checks that the new-report screen receives the same car and
 * order ids.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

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
 * A car's condition report, as the ride's screen opens it: the problems already reported on the
 * car, then registering a new one leads to the car-part choice for that car and order.
 */
@RunWith(RobolectricTestRunner.class)
public class CarReportAndMyReportActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        // The session outlasts the test, so it is cleared here.
        TestSession.signOut();
    }

    @Test
    public void showsTheCarsProblemsAndLeadsToANewReport() {
        TestSession.signIn(backend, "13800000032");

        CarReportAndMyReportActivity activity = Robolectric.buildActivity(CarReportAndMyReportActivity.class,
                CarReportAndMyReportActivity.createIntent(1001, 9001, 1)).setup().get();
        // Idling lets the issue request be answered and the list filled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The car id from the intent is sent to the issue endpoint as the string form of the
        // number.
        assertEquals("1001", backend.received("carshare/car/getCarIssue").get(0).str("carId"));
        ExpandableListView reports = (ExpandableListView) activity.findViewById(R.id.elvfsCarReport);
        assertEquals(1, reports.getExpandableListAdapter().getGroupCount());
        assertEquals(1, reports.getExpandableListAdapter().getChildrenCount(0));
        // The other section stays hidden while the car has reports, which the second test
        // contrasts.
        assertEquals(View.GONE, activity.findViewById(R.id.linearReportOther).getVisibility());

        // Tapping the feedback link starts the new-report screen, and the ids from this screen's
        // intent are passed on in that screen's extras.
        activity.findViewById(R.id.linearGoFeedBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyNewReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getLongExtra("carId", 0));
        assertEquals(9001, next.getLongExtra("orderId", 0));
    }

    @Test
    public void aCarWithoutReportsShowsTheOtherSection() {
        TestSession.signIn(backend, "13800000033");

        CarReportAndMyReportActivity activity = Robolectric.buildActivity(CarReportAndMyReportActivity.class,
                CarReportAndMyReportActivity.createIntent(1002, 0, 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.elvfsCarReport))
                .getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearReportOther).getVisibility());
    }
}
