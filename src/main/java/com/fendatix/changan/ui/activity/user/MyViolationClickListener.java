/*
 * Forwards debounced clicks on a bound view of the violation detail screen to that activity's
 * onClick, passing the view so it can tell which control was pressed.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyViolationClickListener extends DebouncingOnClickListener {
    private final MyViolationDetailActivity$$ViewBinder binder;
    private final MyViolationDetailActivity activity;

    MyViolationClickListener(MyViolationDetailActivity$$ViewBinder binder, MyViolationDetailActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
