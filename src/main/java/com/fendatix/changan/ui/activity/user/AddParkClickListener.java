package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.RentalGuard;

import f.h.a.a.d_2;

/**
 * Opens the add park page, but only for logged-in users.
 */
class AddParkClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    AddParkClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        // When checkLogin returns false, nothing else runs.
        if (!RentalGuard.checkLogin(activity)) return;
        d_2.a("changan://instant/addPark")
                .a(activity.buildParkBundle())
                .a(activity);
    }
}
