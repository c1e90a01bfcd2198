/*
 * Forwards in the same way as RedPacketsDebouncingClickListener. Each click that
 * DebouncingOnClickListener accepts is passed, with the tapped view, to
 * UserMoneyCouponRedPacketsActivity1.onClick.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketsDebouncingClickListenerTwo extends DebouncingOnClickListener {
    final UserMoneyCouponRedPacketsActivity1$$ViewBinder binder;
    final UserMoneyCouponRedPacketsActivity1 activity;

    RedPacketsDebouncingClickListenerTwo(UserMoneyCouponRedPacketsActivity1$$ViewBinder binder, UserMoneyCouponRedPacketsActivity1 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
