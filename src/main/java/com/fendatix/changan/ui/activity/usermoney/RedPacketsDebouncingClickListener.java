/*
 * Debounced click listener that keeps the binder and activity it was built with. Each click that
 * DebouncingOnClickListener lets through reaches the activity's onClick together with the tapped
 * view.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketsDebouncingClickListener extends DebouncingOnClickListener {
    final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
    final UserMoneyCouponRedPacketsActivity1 activity;

    RedPacketsDebouncingClickListener(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
