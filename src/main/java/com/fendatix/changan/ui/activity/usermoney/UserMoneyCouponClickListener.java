/*
 * Passes a click to the activity's onClick through ButterKnife's debouncing base, which drops
 * rapid repeat clicks before doClick runs. The stored binder is not used.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMoneyCouponClickListener extends DebouncingOnClickListener {
    final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
    final UserMoneyCouponRedPacketsActivity1 activity;

    UserMoneyCouponClickListener(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
