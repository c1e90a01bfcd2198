/*
 * Builds the submit page from real backend answers: the second car of store 301's daily price
 * list, the store's first entry and a 30-day calcOrder quote, passed in through createFullIntent.
 * One case submits with the agreement ticked and reads the createOrder request; the other empties
 * the day count and shows it is reset and requoted instead.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Submitting a long rent order as the home tab opens the page with the car, store, take time
 * and the quote for the 30 days it starts with: with the agreement ticked the order is placed with
 * the quoted fees and its detail page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitLongRentOrderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void agreedOrderIsPlacedAndItsDetailOpens() {
        SubmitLongRentOrderActivity activity = openQuotedFor30Days("13800000011");

        ((CheckBox) activity.findViewById(R.id.cbUserAgreement)).setChecked(true);
        // The looper is idled after submit so the createOrder answer arrives and the detail page
        // is started.
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Values are read as text; the deposit may arrive as 3000.0, so the .0 is stripped before
        // comparing.
        ApiRequest placed = backend.received("order/createOrder").get(0);
        assertEquals("30", placed.str("rentDays"));
        assertEquals("1", placed.str("paymentCycleType"));
        assertEquals("3000", placed.str("deposit").replace(".0", ""));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongRentOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptiedDayCountIsResetToThe30DayMinimumInsteadOfBeingOrdered() {
        SubmitLongRentOrderActivity activity = openQuotedFor30Days("13800000012");
        // The count of quotes so far marks where the next one lands, so get(quotes) below reads
        // only the requote that submit caused.
        int quotes = backend.received("order/calcOrder").size();
        EditText days = activity.findViewById(R.id.tv_daynumber);
        days.setText("");

        ((CheckBox) activity.findViewById(R.id.cbUserAgreement)).setChecked(true);
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("30", days.getText().toString());
        assertEquals("30", backend.received("order/calcOrder").get(quotes).str("rentDays"));
        assertTrue(backend.received("order/createOrder").isEmpty());
    }

    /** Opens the page for store 301's second car from 2027-01-05 10:00 with the 30-day quote. */
    private SubmitLongRentOrderActivity openQuotedFor30Days(String mobile) {
        // Signing in gives the token the quote needs; each test uses its own mobile number.
        String token = TestSession.signInToken(backend, mobile);
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        HashMap<String, Object> prices = new HashMap<>();
        prices.put("cityId", 1);
        prices.put("storeId", 301);
        // get(1) is the second car of the list; the quote and the intent both use it, so its
        // modelsId matches.
        LongRentHomeCarListBean car = api.getDailyPriceList(prices).toBlocking().single().getData().getList().get(1);
        LongRentStoreBean store = api.getStores(prices).toBlocking().single().getData().getList().get(0);
        HashMap<String, Object> quote = new HashMap<>();
        quote.put("access_token", token);
        quote.put("modelsId", car.getModelsId());
        quote.put("takeCity", 1);
        quote.put("returnCity", 1);
        quote.put("takeStore", 301);
        quote.put("returnStore", 301);
        // Take and return are 30 days apart, matching rentDays 30 and the take text passed to the
        // page.
        quote.put("takeTime", "2027-01-05 10:00:00");
        quote.put("returnTime", "2027-02-04 10:00:00");
        quote.put("rentDays", 30);
        LongRentPaymentCycleTypeBean cycles = api.calcOrder(quote).toBlocking().single().getData();
        SubmitLongRentOrderActivity activity = Robolectric.buildActivity(SubmitLongRentOrderActivity.class,
                SubmitLongRentOrderActivity.createFullIntent(cycles, new MyMapBean(quote), car, store, "2027.01.05 10:00"))
                .setup().get();
        // Idling lets the page's own requests on open finish, including any calcOrder the second
        // test counts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
