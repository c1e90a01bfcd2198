/*
 * Debounced click adapter for ReportAccidentActivity that, unlike the other two, routes the
 * clicked view to onViewClicked rather than onClick.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportAccidentViewClickListener3 extends DebouncingOnClickListener {
    final ReportAccidentActivity$$ViewBinder binder;
    final ReportAccidentActivity activity;

    ReportAccidentViewClickListener3(ReportAccidentActivity$$ViewBinder binder, ReportAccidentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
