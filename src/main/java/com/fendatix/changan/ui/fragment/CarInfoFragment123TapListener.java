/*
 * Sends debounced taps from a CarInfoFragment123 view to the fragment's onClick, so that a double
 * tap is handled only once.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragment123TapListener extends DebouncingOnClickListener {
    final CarInfoFragment123$$ViewBinder binder;
    final CarInfoFragment123 fragment;

    CarInfoFragment123TapListener(CarInfoFragment123$$ViewBinder carInfoFragment123$$ViewBinder, CarInfoFragment123 carInfoFragment123) {
        this.binder = carInfoFragment123$$ViewBinder;
        this.fragment = carInfoFragment123;
    }

    /**
     * All of the debounced listeners share one enabled flag, so a tap here also blocks other
     * debounced views until it is set again.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
