/*
 * Click handler made by the CreditScoreActivity view binder that forwards a tap to onViewClicked.
 * The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditScoreViewClickListener extends DebouncingOnClickListener {
    final CreditScoreActivity$$ViewBinder binder;
    final CreditScoreActivity activity;

    CreditScoreViewClickListener(CreditScoreActivity$$ViewBinder binder, CreditScoreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
