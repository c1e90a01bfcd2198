/*
 * Creates and pays long rent orders through RentOrderApi calls run blocking, so each step finishes
 * before the next begins. place must run before payByUnionPay, which needs the id it returns and
 * the same token.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.changan.api.RentOrderApi;

import java.util.HashMap;

/** The long-rent orders tests start from, placed and paid through the app's own order API. */
public final class RentOrders {
    private RentOrders() {
    }

    /** Places an order of the model, taken and returned at the store; returns the order's id. */
    public static long place(RentOrderApi api, String token, int modelsId, int store, String takeTime, String returnTime,
            int rentDays, int paymentCycleType, int totalAmount) {
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", modelsId);
        order.put("takeStore", store);
        order.put("returnStore", store);
        order.put("takeTime", takeTime);
        order.put("returnTime", returnTime);
        order.put("rentDays", rentDays);
        order.put("paymentCycleType", paymentCycleType);
        order.put("totalAmount", totalAmount);
        // Blocking on single() makes a failed request throw here rather than later in the test.
        return api.createOrder(order).toBlocking().single().getData().get("longRentOrderId");
    }

    /** Pays the order's due payment by UnionPay and sends the bank's success back. */
    static void payByUnionPay(RentOrderApi api, String token, long orderId) {
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("access_token", token);
        pay.put("orderId", orderId);
        pay.put("payType", 3);
        pay.put("payWay", 4);
        // payOrder answers with a tn that the callback must echo, which links the success to this
        // payment.
        String tn = api.payOrder(pay).toBlocking().single().getData().getTn();
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("access_token", token);
        // The results string is built in key=value form, with pay_result=success and the tn just
        // received.
        paid.put("results", "pay_result=success&tn=" + tn);
        api.payCallback(paid).toBlocking().single();
    }
}
