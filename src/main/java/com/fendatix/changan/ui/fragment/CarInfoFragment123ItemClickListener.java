/*
 * Links a CarInfoFragment123 view to the fragment's single onClick handler through ButterKnife's
 * debouncing listener, which ignores rapid repeat taps.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragment123ItemClickListener extends DebouncingOnClickListener {
    final CarInfoFragment123$$ViewBinder binder;
    final CarInfoFragment123 fragment;

    CarInfoFragment123ItemClickListener(CarInfoFragment123$$ViewBinder carInfoFragment123$$ViewBinder, CarInfoFragment123 carInfoFragment123) {
        this.binder = carInfoFragment123$$ViewBinder;
        this.fragment = carInfoFragment123;
    }

    /**
     * Called by the base class's onClick after it clears the shared enabled flag. The flag is set
     * again on the next main-thread pass.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
