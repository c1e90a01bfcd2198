/*
 * Debounced tap forwarder for YueActivity.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener6 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener6(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base onClick calls this only outside the debounce window, and it delegates to
     * YueActivity.onClick with the same view.
     */
    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
