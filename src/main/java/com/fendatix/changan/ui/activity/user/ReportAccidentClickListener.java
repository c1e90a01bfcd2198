package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the accident-report activity's onClick with the same view. The
 * activity then tells the views apart by their ids.
 */
class ReportAccidentClickListener extends DebouncingOnClickListener {
    final ReportAccidentActivity$$ViewBinder binder;
    final ReportAccidentActivity activity;

    ReportAccidentClickListener(ReportAccidentActivity$$ViewBinder reportAccidentActivity$$ViewBinder, ReportAccidentActivity reportAccidentActivity) {
        super();
        this.binder = reportAccidentActivity$$ViewBinder;
        this.activity = reportAccidentActivity;
    }

    /**
     * The clicked view is passed on unchanged, so the activity's onClick can branch on its id.
     */
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
