/*
 * Passes a debounced click from a CarInfoFragment123 view to the fragment's shared onClick(View),
 * which can tell which view was clicked from its argument.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragment123ButtonClickListener extends DebouncingOnClickListener {
    final CarInfoFragment123$$ViewBinder binder;
    final CarInfoFragment123 fragment;

    CarInfoFragment123ButtonClickListener(CarInfoFragment123$$ViewBinder carInfoFragment123$$ViewBinder, CarInfoFragment123 carInfoFragment123) {
        this.binder = carInfoFragment123$$ViewBinder;
        this.fragment = carInfoFragment123;
    }

    /**
     * Runs only when the ButterKnife base class lets the click through. Any other click in the
     * same moment, on any debounced listener, is dropped.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
