/*
 * Debounced click adapter that calls CarInfoFragment123.onClick with the tapped view. Quick repeat
 * clicks are dropped by the ButterKnife base class.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragment123ViewClickListener extends DebouncingOnClickListener {
    final CarInfoFragment123$$ViewBinder binder;
    final CarInfoFragment123 fragment;

    CarInfoFragment123ViewClickListener(CarInfoFragment123$$ViewBinder carInfoFragment123$$ViewBinder, CarInfoFragment123 carInfoFragment123) {
        this.binder = carInfoFragment123$$ViewBinder;
        this.fragment = carInfoFragment123;
    }

    /**
     * The fragment reference is set at construction, so the listener keeps calling the same
     * fragment instance for as long as the view holds it.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
