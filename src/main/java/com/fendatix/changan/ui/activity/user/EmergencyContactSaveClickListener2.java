/*
 * Debounced click handler made by the EmergencyContactActivity view binder. A tap on the bound
 * view calls saveEmergencyContactMessage on the activity, where the save work is done.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyContactSaveClickListener2 extends DebouncingOnClickListener {
    final EmergencyContactActivity$$ViewBinder binder;
    final EmergencyContactActivity activity;

    EmergencyContactSaveClickListener2(EmergencyContactActivity$$ViewBinder binder, EmergencyContactActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.saveEmergencyContactMessage();
    }
}
