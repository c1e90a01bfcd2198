/*
 * Calls the name-update activity's saveEmergencyContactMessage on debounced clicks of the bound
 * save control, so the butterknife base class drops rapid repeat taps.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveEmergencyContactClickListener extends DebouncingOnClickListener {
    private final UpdateUserNameActivity$$ViewBinder binder;
    private final UpdateUserNameActivity activity;

    SaveEmergencyContactClickListener(UpdateUserNameActivity$$ViewBinder binder, UpdateUserNameActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.saveEmergencyContactMessage();
    }
}
