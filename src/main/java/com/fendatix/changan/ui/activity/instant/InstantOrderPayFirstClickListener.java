/*
 * Forwards each click that passes the debounce to InstantOrderPayActivity.onClick along with the
 * clicked view, so the activity picks the action from the view it is given.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderPayFirstClickListener extends DebouncingOnClickListener {
    final InstantOrderPayActivity$$ViewBinder binder;
    final InstantOrderPayActivity activity;

    InstantOrderPayFirstClickListener(InstantOrderPayActivity$$ViewBinder binder, InstantOrderPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
