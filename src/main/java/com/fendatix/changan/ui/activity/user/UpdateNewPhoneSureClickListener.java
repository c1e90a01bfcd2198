/*
 * Debounced click handler made by the UpdateNewPhoneActivity view binder. A tap calls sureUpdate
 * on the activity to confirm the change, and rapid repeat clicks are dropped by the base class.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateNewPhoneSureClickListener extends DebouncingOnClickListener {
    final UpdateNewPhoneActivity$$ViewBinder binder;
    final UpdateNewPhoneActivity activity;

    UpdateNewPhoneSureClickListener(UpdateNewPhoneActivity$$ViewBinder binder, UpdateNewPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sureUpdate();
    }
}
