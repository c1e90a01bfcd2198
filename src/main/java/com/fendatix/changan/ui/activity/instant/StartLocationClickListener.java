/*
 * A Butterknife debouncing click listener that calls startLocation on the picker activity, so a
 * burst of repeated taps runs it only once.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartLocationClickListener extends DebouncingOnClickListener {
    final LocationPickerActivity$$ViewBinder binder;
    final LocationPickerActivity target;

    StartLocationClickListener(LocationPickerActivity$$ViewBinder binder, LocationPickerActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.startLocation();
    }
}
