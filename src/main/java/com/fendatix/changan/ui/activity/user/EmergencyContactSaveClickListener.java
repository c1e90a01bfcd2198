/*
 * Forwards a click to the activity's saveEmergencyContactMessage; DebouncingOnClickListener
 * ignores further clicks until it re-enables, so a quick double tap saves only once.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyContactSaveClickListener extends DebouncingOnClickListener {
    final UserMailBoxInputActivity$$ViewBinder binder;
    final UserMailBoxInputActivity activity;

    EmergencyContactSaveClickListener(UserMailBoxInputActivity$$ViewBinder this_binder, UserMailBoxInputActivity target) {
        binder = this_binder;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.saveEmergencyContactMessage();
    }
}
