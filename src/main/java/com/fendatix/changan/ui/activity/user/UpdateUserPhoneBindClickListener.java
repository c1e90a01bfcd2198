/*
 * Sends debounced clicks from the phone-update binding to UpdateUserPhoneActivity.onClick with the
 * clicked view, so the activity can branch on which control fired.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateUserPhoneBindClickListener extends DebouncingOnClickListener {
    private final UpdateUserPhoneActivity$$ViewBinder binder;
    private final UpdateUserPhoneActivity activity;

    UpdateUserPhoneBindClickListener(UpdateUserPhoneActivity$$ViewBinder binder, UpdateUserPhoneActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
