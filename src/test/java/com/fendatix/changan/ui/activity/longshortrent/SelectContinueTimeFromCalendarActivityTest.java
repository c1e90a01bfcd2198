/*
 * The first test signs in and places and pays a long-rent order through RentOrderApi, which the
 * backend rule answers. It then opens the renewal calendar for that order, taps the day five days
 * ahead and confirms. Finally it checks both the renewOrder request and the order detail read back
 * through the same API. The second test only opens the calendar and checks that the first day two
 * months ahead can be tapped.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Renewing the car in use from the order detail: a later return day and time on the renewal
 * calendar goes to the backend, which keeps the renewal and its fee; the calendar runs from last
 * month into the month after next.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectContinueTimeFromCalendarActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void laterReturnDayIsRenewed() {
        String token = TestSession.signInToken(backend, "13800000019");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        // Taken ten days ago and due back in three, so the order is in use when the renewal screen
        // opens.
        String take = LocalDate.now().minusDays(10) + " 10:00:00";
        String back = LocalDate.now().plusDays(3) + " 10:00:00";
        // place returns the new order's id. That id is then used to pay, to open the renewal
        // screen and to query the order's detail.
        long orderId = RentOrders.place(api, token, 1, 301, take, back, 13, 1, 3000);
        RentOrders.payByUnionPay(api, token, orderId);

        // The renewal time asserted below, 08:00:00, matches the first of the two hour strings
        // given here; the tapped day alone does not set it.
        SelectContinueTimeFromCalendarActivity activity = Robolectric.buildActivity(SelectContinueTimeFromCalendarActivity.class,
                SelectContinueTimeFromCalendarActivity.newIntent(orderId, take, back, "08:00", "22:00", "", ""))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar later = Calendar.getInstance();
        // Calendar.add carries across month and year ends, just as LocalDate.plusDays(5) does in
        // the assertions below, so both name the same day.
        later.add(Calendar.DAY_OF_MONTH, 5);
        // dayCell finds the calendar's view for the given day; clicking it opens the confirmation
        // dialog handled on the next line.
        SelectTimeFromCalendarActivityTest.dayCell((MaterialCalendarView) activity.findViewById(R.id.calendarView),
                CalendarDay.from(later)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LocalDate.now().plusDays(5) + " 08:00:00", backend.received("order/renewOrder").get(0).str("continueTime"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HashMap<String, Object> query = new HashMap<>();
        query.put("access_token", token);
        query.put("orderId", orderId);
        // toBlocking().single() waits for the detail answer. The stored continueTime must equal
        // the one sent in the renewal request.
        assertEquals(LocalDate.now().plusDays(5) + " 08:00:00",
                api.getOrderDetail(query).toBlocking().single().getData().getContinueTime());
    }

    /** The calendar reaches into the month after next, three months on from last month's start. */
    @Test
    public void theMonthAfterNextCanBeReached() {
        String take = LocalDate.now() + " 10:00:00";
        String back = LocalDate.now().plusDays(3) + " 10:00:00";
        // Order id 1 does not match any order created here; this test only needs the calendar's
        // range.
        SelectContinueTimeFromCalendarActivity activity = Robolectric.buildActivity(SelectContinueTimeFromCalendarActivity.class,
                SelectContinueTimeFromCalendarActivity.newIntent(1, take, back, "08:00", "22:00", "", ""))
                .setup().get();
        // The first day of the month two months from now; for a run in month 3, this is day 1 of
        // month 5.
        LocalDate first = LocalDate.now().plusMonths(2).withDayOfMonth(1);

        assertTrue(SelectTimeFromCalendarActivityTest.dayCell((MaterialCalendarView) activity.findViewById(R.id.calendarView),
                CalendarDay.from(first.getYear(), first.getMonthValue() - 1, 1)).isEnabled());
    }
}
