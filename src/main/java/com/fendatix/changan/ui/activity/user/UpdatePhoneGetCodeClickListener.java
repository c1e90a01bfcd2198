/*
 * On a debounced click of the bound code button, calls getMsmCode on the phone-update activity;
 * the binder reference is kept alongside the activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneGetCodeClickListener extends DebouncingOnClickListener {
    private final UpdatePhoneNewActivity$$ViewBinder binder;
    private final UpdatePhoneNewActivity activity;

    UpdatePhoneGetCodeClickListener(UpdatePhoneNewActivity$$ViewBinder binder, UpdatePhoneNewActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.getMsmCode();
    }
}
