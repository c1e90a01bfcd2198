/*
 * Passes clicks from a view wired by the coupon and red-packet screen's binder on to the
 * activity's onClick with the clicked view, after DebouncingOnClickListener has filtered out quick
 * repeated taps.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponRedPacketsClickListener extends DebouncingOnClickListener {
        final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
        final UserMoneyCouponRedPacketsActivity1 activity;
        CouponRedPacketsClickListener(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p) {
            activity.onClick(p);
        }
    }
