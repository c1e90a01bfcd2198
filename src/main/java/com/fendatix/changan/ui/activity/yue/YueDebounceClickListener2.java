/*
 * Forwards debounced clicks to YueActivity.onClick.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener2 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener2(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Runs only for taps that pass the base class's debounce, so a quick double tap runs the
     * activity handler once.
     */
    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
