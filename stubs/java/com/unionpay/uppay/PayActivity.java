package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the UnionPay control's payment screen. No card can be paid with here, so it closes
 * at once with {@code pay_result} "cancel" unless a test has called
 * {@link #setPayResultForTest(String)}; a "success" carries result_data naming the trade number.
 * It must be declared in the manifest.
 */
public class PayActivity extends Activity {
    public static final String EXTRA_TN = "tn";

    private static volatile String payResult = "cancel";

    /**
     * Test hook, for tests only: the pay_result ("success", "fail" or "cancel") that later payments
     * end with; the app never calls it.
     */
    public static void setPayResultForTest(String result) {
        payResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = payResult;
        Intent data = new Intent().putExtra("pay_result", result);
        if ("success".equals(result)) {
            try {
                String tn = getIntent().getStringExtra(EXTRA_TN);
                // Only a data field here; UnionPay's result_data also carries a sign to verify the
                // data by.
                data.putExtra("result_data", new JSONObject().put("data", "pay_result=success&tn=" + tn).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
