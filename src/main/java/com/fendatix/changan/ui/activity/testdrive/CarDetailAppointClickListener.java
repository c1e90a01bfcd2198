/*
 * Forwards a tap on the appointment button to TestCarDetailActivity.goAppointTestCar.
 * DebouncingOnClickListener drops further clicks until the next frame, so rapid repeated taps
 * start the appointment flow only once.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarDetailAppointClickListener extends DebouncingOnClickListener {
    final TestCarDetailActivity$$ViewBinder binder;
    final TestCarDetailActivity activity;

    CarDetailAppointClickListener(TestCarDetailActivity$$ViewBinder binder, TestCarDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goAppointTestCar();
    }
}
