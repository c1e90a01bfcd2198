/*
 * Forwards a tap on the evaluation entry to TestCarDetailActivity.goLookAllEvaluate. Because the
 * listener is debounced, a burst of taps within one frame opens the evaluation list only once.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarDetailEvaluateClickListener extends DebouncingOnClickListener {
    final TestCarDetailActivity$$ViewBinder binder;
    final TestCarDetailActivity activity;

    CarDetailEvaluateClickListener(TestCarDetailActivity$$ViewBinder binder, TestCarDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goLookAllEvaluate();
    }
}
