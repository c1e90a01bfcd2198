/*
 * Reacts to changes in the coupon adapter's data. It copies the adapter's selected coupon into the
 * activity, then reruns the commission update with the checkbox's current state.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.database.DataSetObserver;

import com.fendatix.changan.bean.CouponItemBean;

class CouponDataSetObserver extends DataSetObserver {
    final CouponActivity activity;

    CouponDataSetObserver(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        CouponItemBean item = this.activity.couponAdapter.getSelectedCoupon();
        // With no coupon selected, the activity keeps its previous selectedCoupon and no update
        // runs.
        if (item == null) {
            return;
        }
        this.activity.selectedCoupon = item;
        this.activity.updateCommissionUsage(this.activity.cbCheckCommissionLeftMoney.isChecked());
    }
}
