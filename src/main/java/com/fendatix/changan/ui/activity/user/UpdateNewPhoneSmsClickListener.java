/*
 * Debounced click handler made by the UpdateNewPhoneActivity view binder. A tap calls getMsmCode
 * on the activity to request a code, and rapid repeat clicks are dropped by the base class.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateNewPhoneSmsClickListener extends DebouncingOnClickListener {
    final UpdateNewPhoneActivity$$ViewBinder binder;
    final UpdateNewPhoneActivity activity;

    UpdateNewPhoneSmsClickListener(UpdateNewPhoneActivity$$ViewBinder binder, UpdateNewPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.getMsmCode();
    }
}
