/*
 * Forwards a tap on the back button to TestCarDetailActivity.goBack. DebouncingOnClickListener
 * ignores further clicks until the next frame, so a fast double tap calls goBack only once.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarDetailBackClickListener extends DebouncingOnClickListener {
    final TestCarDetailActivity$$ViewBinder binder;
    final TestCarDetailActivity activity;

    CarDetailBackClickListener(TestCarDetailActivity$$ViewBinder binder, TestCarDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goBack();
    }
}
