/*
 * Debounced click forwarder for ShortSelectTimeFromCalendarActivity. ButterKnife's
 * DebouncingOnClickListener calls doClick, which passes the clicked view unchanged to the
 * activity's onClick. The activity therefore has to tell its bound views apart by the view it
 * receives.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShortSelectFromClickListener extends DebouncingOnClickListener {
    final ShortSelectTimeFromCalendarActivity$$ViewBinder binder;
    final ShortSelectTimeFromCalendarActivity activity;

    ShortSelectFromClickListener(ShortSelectTimeFromCalendarActivity$$ViewBinder shortSelectTimeFromCalendarActivity$$ViewBinder, ShortSelectTimeFromCalendarActivity shortSelectTimeFromCalendarActivity) {
        this.binder = shortSelectTimeFromCalendarActivity$$ViewBinder;
        this.activity = shortSelectTimeFromCalendarActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
