/*
 * Outcome codes put in EXTRA_PAY_RESULT; RESULT_FAIL has the same value as Activity.RESULT_OK.
 */
package com.fendatix.module.pay;

public class PayResultCode {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_CANCEL = -2;
}
