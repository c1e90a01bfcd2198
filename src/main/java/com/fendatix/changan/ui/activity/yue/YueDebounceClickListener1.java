/*
 * Debounced click adapter for YueActivity: the ButterKnife base class lets through only one tap in
 * a quick burst, and this class hands it to YueActivity.onClick.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener1 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener1(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
