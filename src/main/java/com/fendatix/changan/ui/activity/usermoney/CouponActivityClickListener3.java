/*
 * Routes a debounced tap on a bound view into CouponActivity.onClick. The activity branches on the
 * view it receives, so this class adds no logic of its own.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponActivityClickListener3 extends DebouncingOnClickListener {
    final CouponActivity$$ViewBinder binder;
    final CouponActivity activity;

    CouponActivityClickListener3(CouponActivity$$ViewBinder binder, CouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
