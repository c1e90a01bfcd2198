/*
 * Passes a debounced click straight to CouponActivity.onClick with the clicked view. Taps arriving
 * right after the first are dropped by the ButterKnife base class.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponActivityClickListener4 extends DebouncingOnClickListener {
    final CouponActivity$$ViewBinder binder;
    final CouponActivity activity;

    CouponActivityClickListener4(CouponActivity$$ViewBinder binder, CouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
