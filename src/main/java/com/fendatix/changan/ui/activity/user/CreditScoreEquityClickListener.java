/*
 * Click handler made by the CreditScoreActivity view binder that forwards a tap to the activity's
 * onEquityClick. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditScoreEquityClickListener extends DebouncingOnClickListener {
    final CreditScoreActivity$$ViewBinder binder;
    final CreditScoreActivity activity;

    CreditScoreEquityClickListener(CreditScoreActivity$$ViewBinder binder, CreditScoreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onEquityClick();
    }
}
