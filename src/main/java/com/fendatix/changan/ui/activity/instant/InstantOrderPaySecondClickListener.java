/*
 * Forwards each debounced click to InstantOrderPayActivity.onClick along with the clicked view,
 * and the activity chooses the action from that view.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderPaySecondClickListener extends DebouncingOnClickListener {
    final InstantOrderPayActivity$$ViewBinder binder;
    final InstantOrderPayActivity activity;

    InstantOrderPaySecondClickListener(InstantOrderPayActivity$$ViewBinder binder, InstantOrderPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
