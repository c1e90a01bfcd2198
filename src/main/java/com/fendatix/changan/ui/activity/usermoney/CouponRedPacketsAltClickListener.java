/*
 * Forwards clicks on a view wired by the coupon and red-packet screen's view binder to that
 * activity's onClick, passing the tapped view, once ButterKnife's debouncing has dropped rapid
 * repeat taps.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponRedPacketsAltClickListener extends DebouncingOnClickListener {
        final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
        final UserMoneyCouponRedPacketsActivity1 activity;
        CouponRedPacketsAltClickListener(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p) {
            activity.onClick(p);
        }
    }
