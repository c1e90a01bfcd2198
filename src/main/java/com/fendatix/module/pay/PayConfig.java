/*
 * Both must be assigned before PayAssistActivity starts a WeChat or UnionPay payment.
 */
package com.fendatix.module.pay;

public class PayConfig {
    // 微信支付的APP ID
    public static String WX_APP_ID = null;
    // 银联支付的模式
    public static String UNIONPAY_MODE;
}
