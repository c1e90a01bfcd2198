/*
 * Sends a debounced tap on a bound view to CouponActivity.onClick. Which control it was is decided
 * there from the view argument, not in this listener.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponActivityClickListener5 extends DebouncingOnClickListener {
    final CouponActivity$$ViewBinder binder;
    final CouponActivity activity;

    CouponActivityClickListener5(CouponActivity$$ViewBinder binder, CouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
