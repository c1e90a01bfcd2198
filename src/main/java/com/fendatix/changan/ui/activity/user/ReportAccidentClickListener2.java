/*
 * Debounced click adapter for ReportAccidentActivity: doClick hands the clicked view to the
 * activity's shared onClick method, and the view binder is kept beside the activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportAccidentClickListener2 extends DebouncingOnClickListener {
    final ReportAccidentActivity$$ViewBinder binder;
    final ReportAccidentActivity activity;

    ReportAccidentClickListener2(ReportAccidentActivity$$ViewBinder binder, ReportAccidentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
