/*
 * Hands a click to CouponActivity.onClick together with the tapped view. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive right after one has been handled.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponActivityClickListener2 extends DebouncingOnClickListener {
    final CouponActivity$$ViewBinder binder;
    final CouponActivity activity;

    CouponActivityClickListener2(CouponActivity$$ViewBinder binder, CouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
