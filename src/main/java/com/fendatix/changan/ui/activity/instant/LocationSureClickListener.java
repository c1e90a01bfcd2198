/*
 * Click handler built with LocationPickerActivity's view binder. A click calls sureThisAddress on
 * the activity, and DebouncingOnClickListener drops repeat clicks made in quick succession.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSureClickListener extends DebouncingOnClickListener {
    final LocationPickerActivity$$ViewBinder binder;
    final LocationPickerActivity activity;

    LocationSureClickListener(LocationPickerActivity$$ViewBinder binder, LocationPickerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sureThisAddress();
    }
}
