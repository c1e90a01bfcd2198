/*
 * Builds the extras PlaceOrderActivity reads when a car is picked, from a car written as lenient
 * JSON, and returns the set-up screen with its start-up requests answered.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The order screen of a car, opened for a signed-in member. */
final class OrderingMember {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private OrderingMember() {
    }

    /**
     * Opens the order screen for {@code car} (car list JSON) as PlaceOrderItemClickListener does
     * for a car tapped in the list of the tab {@code useCarType} (1 time-share, 2 daily rent).
     */
    static PlaceOrderActivity openOrder(int useCarType, String car) {
        return openOrder(useCarType, car, null);
    }

    /** As above; a booking (tab 3) carries the time picked on the booking tab. */
    static PlaceOrderActivity openOrder(int useCarType, String car, String bookingTime) {
        // position 0 selects the only car in carListBean; the outlet marker starts from an empty
        // object and gets just the car's pklId, the planned return outlet is that same station
        // with an empty address, and bookingTime stays null outside booking.
        Gson gson = new Gson();
        InstantCarDetailBean detail = gson.fromJson(car, InstantCarDetailBean.class);
        ArrayList<InstantCarDetailBean> cars = new ArrayList<>();
        cars.add(detail);
        InstantCarMarkerBean outlet = gson.fromJson("{}", InstantCarMarkerBean.class);
        outlet.setPklId(detail.getPklId());
        Intent intent = new Intent().putExtra("position", 0).putExtra("rentType", useCarType)
                .putExtra("carId", detail.getCarId()).putExtra("pkDetail", outlet)
                .putExtra("estiRetAddrStr", "").putExtra("estiRetAddr", detail.getPklId()).putExtra("bookingTime", bookingTime)
                .putExtra("carListBean", cars).putExtra("listPromotion", new ArrayList<>());
        PlaceOrderActivity screen = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        // Idles so the screen's first requests, such as the car detail, are answered before
        // callers assert.
        shadowOf(getMainLooper()).idle();
        return screen;
    }
}
