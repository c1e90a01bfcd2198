/*
 * Channel ids read from EXTRA_PAY_CHANNEL_KEY; 0 matches none of them.
 */
package com.fendatix.module.pay;

public class PayChannel {
    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    public static final int UNIONPAY = 3;
}
