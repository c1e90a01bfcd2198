/*
 * Reacts to the coupon checkbox on InstantOrderPayActivity by writing the coupon deduction into
 * the activity's couponAmount and its label. It then has the activity recheck the balance option
 * and recompute the amount to pay.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.CompoundButton;

class OrderPayCouponListener implements CompoundButton.OnCheckedChangeListener {

    final InstantOrderPayActivity activity;

    OrderPayCouponListener(InstantOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The coupon is capped at what is still owed after the red packet and rebate. With
            // totalFee 100, redPacketAmount 10 and rebateAmount 5 the cap is 85, so a coupon of
            // 120 applies 85 and a coupon of 30 applies 30.
            if (activity.payDetail.getCoupon() >= activity.totalFee - activity.redPacketAmount - activity.rebateAmount) {
                activity.couponAmount = activity.roundMoney(activity.totalFee - activity.redPacketAmount - activity.rebateAmount);
                activity.cbCheckCouponForPay.setText("-¥" + activity.formatMoney(activity.couponAmount));
            } else {
                activity.couponAmount = activity.roundMoney(activity.payDetail.getCoupon());
                activity.cbCheckCouponForPay.setText("-¥" + activity.formatMoney(activity.couponAmount));
            }
        } else {
            activity.couponAmount = 0;
            activity.cbCheckCouponForPay.setText("");
        }
        // Runs after couponAmount changes, including the reset to 0, so the balance and payable
        // amount are recomputed from the new deduction.
        activity.updateBalanceCheck(activity.cbCheckCommissionLeftMoney.isChecked());
        activity.refreshPayAmount();
    }
}
