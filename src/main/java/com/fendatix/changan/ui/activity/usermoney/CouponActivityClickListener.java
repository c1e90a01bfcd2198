/*
 * Forwards a debounced click on a bound view to CouponActivity.onClick, passing the view so one
 * activity method can tell which control was tapped.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponActivityClickListener extends DebouncingOnClickListener {
    final CouponActivity$$ViewBinder binder;
    final CouponActivity activity;

    CouponActivityClickListener(CouponActivity$$ViewBinder binder, CouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
