/*
 * Holds the view binder and the YueActivity it was built with; doClick is invoked by the
 * debouncing base class and passes the clicked view to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueDebounceClickListener5 extends DebouncingOnClickListener {
    final YueActivity$$ViewBinder binder;
    final YueActivity activity;

    YueDebounceClickListener5(YueActivity$$ViewBinder binder, YueActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
