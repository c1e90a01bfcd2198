/*
 * Passes each debounced click from the violation detail binding to
 * MyViolationDetailActivity.onClick with the clicked view, so the activity branches on which view
 * it was.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyViolationDetailClickListener extends DebouncingOnClickListener {
    private final MyViolationDetailActivity$$ViewBinder binder;
    private final MyViolationDetailActivity activity;

    MyViolationDetailClickListener(MyViolationDetailActivity$$ViewBinder binder, MyViolationDetailActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
