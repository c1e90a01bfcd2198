package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for the Alipay SDK's PayTask. No Alipay app or cashier is here, so a payment ends as
 * cancelled by the user (resultStatus 6001) unless a test has called
 * {@link #setResultStatusForTest(String)}. The answer has Alipay's form:
 * {@code resultStatus={..};memo={..};result={..}}.
 */
public class PayTask {
    static final String STATUS_SUCCESS = "9000";
    static final String STATUS_CANCELLED = "6001";

    private static volatile String resultStatus = STATUS_CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook, for tests only: the resultStatus that later payments end with ("9000" for paid);
     * the app never calls it.
     */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /**
     * Pays the signed order in {@code orderInfo} (a query string whose biz_content holds the
     * order) and returns the outcome.
     */
    public String pay(String orderInfo, boolean showLoading) {
        // Returns at once with the stored status and opens no cashier, while the Alipay SDK's pay
        // blocks until the user finishes in Alipay.
        String status = resultStatus;
        String memo;
        String result;
        if (STATUS_SUCCESS.equals(status)) {
            memo = "";
            result = paidResult(orderInfo);
        } else if (STATUS_CANCELLED.equals(status)) {
            memo = "用户取消";
            result = "";
        } else {
            memo = "支付失败";
            result = "";
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /** The pay response for an order that was paid: its trade number and amount, as ordered. */
    private static String paidResult(String orderInfo) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", "10000");
            response.put("msg", "Success");
            JSONObject order = bizContent(orderInfo);
            response.put("out_trade_no", order.optString("out_trade_no"));
            response.put("total_amount", order.optString("total_amount"));
            // Unlike a real Alipay result, this JSON has no sign or sign_type beside the response.
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject bizContent(String orderInfo) {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("biz_content=")) {
                try {
                    return new JSONObject(URLDecoder.decode(pair.substring("biz_content=".length()), "UTF-8"));
                } catch (JSONException | UnsupportedEncodingException e) {
                    return new JSONObject();
                }
            }
        }
        return new JSONObject();
    }
}
