/*
 * Click handler created by the InstantSlideCarPopView view binder that calls confirmRentCar on the
 * pop view; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantSlideConfirmClickListener extends DebouncingOnClickListener
{
    final InstantSlideCarPopView$$ViewBinder binder;
    final InstantSlideCarPopView view;

    InstantSlideConfirmClickListener(InstantSlideCarPopView$$ViewBinder viewBinder, InstantSlideCarPopView carPopView)
    {
        this.binder = viewBinder;
        view = carPopView;
    }

    @Override
    public void doClick(View v)
    {
        view.confirmRentCar();
    }
}
