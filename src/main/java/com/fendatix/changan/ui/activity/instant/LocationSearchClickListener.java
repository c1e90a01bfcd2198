/*
 * Debounced click handler that opens the location search on the picker screen.
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSearchClickListener extends DebouncingOnClickListener {
    private final LocationPickerActivity$$ViewBinder binder;
    private final LocationPickerActivity activity;

    LocationSearchClickListener(LocationPickerActivity$$ViewBinder binder, LocationPickerActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.goSearchLocation();
    }
}
