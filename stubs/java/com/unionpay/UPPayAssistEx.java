package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Stand-in for the UnionPay control's UPPayAssistEx: starts the payment screen
 * ({@link PayActivity}) for the trade number {@code tn}; its outcome returns to the calling
 * activity's {@code onActivityResult} with the {@code pay_result} extra.
 */
public final class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * mode is ignored; UnionPay's control picks live or test servers by it.
     */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, PayActivity.class).putExtra(PayActivity.EXTRA_TN, tn);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
