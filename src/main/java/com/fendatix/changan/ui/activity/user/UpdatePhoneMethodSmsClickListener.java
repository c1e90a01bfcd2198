/*
 * Debounced click handler made by the UpdatePhoneForMethodActivity view binder. A tap calls
 * getMsmCode on the activity, and rapid repeat clicks are dropped by the debouncing base class.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneMethodSmsClickListener extends DebouncingOnClickListener {
    final UpdatePhoneForMethodActivity$$ViewBinder binder;
    final UpdatePhoneForMethodActivity activity;

    UpdatePhoneMethodSmsClickListener(UpdatePhoneForMethodActivity$$ViewBinder binder, UpdatePhoneForMethodActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.getMsmCode();
    }
}
