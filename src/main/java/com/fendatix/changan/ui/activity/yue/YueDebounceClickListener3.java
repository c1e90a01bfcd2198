/*
 * Click adapter that hands each debounced tap to YueActivity.onClick, passing the view along so
 * the activity receives the control that was pressed.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener3 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener3(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
