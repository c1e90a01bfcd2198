/*
 * Connects a YueActivity view to the activity's click handler through ButterKnife's
 * DebouncingOnClickListener, which suppresses repeat taps for a short moment after each accepted
 * one.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener4 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener4(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
