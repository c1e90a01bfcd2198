/*
 * Routes each debounced click on a bound control of the user-phone screen to that activity's
 * onClick, handing over the view that was pressed.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateUserPhoneClickListener extends DebouncingOnClickListener {
    private final UpdateUserPhoneActivity$$ViewBinder binder;
    private final UpdateUserPhoneActivity activity;

    UpdateUserPhoneClickListener(UpdateUserPhoneActivity$$ViewBinder binder, UpdateUserPhoneActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
