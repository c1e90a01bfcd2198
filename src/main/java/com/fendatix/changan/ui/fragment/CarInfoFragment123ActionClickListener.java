/*
 * Forwards a click on a view in CarInfoFragment123 to the fragment's onClick, using ButterKnife's
 * debouncing base so that only one of several quick clicks is handled.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragment123ActionClickListener extends DebouncingOnClickListener {
    final CarInfoFragment123$$ViewBinder binder;
    final CarInfoFragment123 fragment;

    CarInfoFragment123ActionClickListener(CarInfoFragment123$$ViewBinder carInfoFragment123$$ViewBinder, CarInfoFragment123 carInfoFragment123) {
        this.binder = carInfoFragment123$$ViewBinder;
        this.fragment = carInfoFragment123;
    }

    /**
     * DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so this
     * runs for the first click in a burst.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
