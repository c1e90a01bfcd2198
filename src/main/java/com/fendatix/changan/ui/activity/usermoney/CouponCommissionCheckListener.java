/*
 * Passes every checked-state change of a compound button to CouponActivity.updateCommissionUsage,
 * handing over the new state so the activity's commission use follows the box.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.widget.CompoundButton;

class CouponCommissionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CouponActivity activity;

    CouponCommissionCheckListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.updateCommissionUsage(isChecked);
    }
}
