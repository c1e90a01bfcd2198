/*
 * Forwards each click that passes the debounce to PreTakeCarActivity.onClick along with the
 * clicked view, so the activity handles it.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreTakeCarClickListener extends DebouncingOnClickListener {
    final PreTakeCarActivity$$ViewBinder binder;
    final PreTakeCarActivity activity;

    PreTakeCarClickListener(PreTakeCarActivity$$ViewBinder binder, PreTakeCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
