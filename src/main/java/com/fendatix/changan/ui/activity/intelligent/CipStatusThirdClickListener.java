/*
 * Debounced listener built with the CIP travel status view binder and activity. Each click that
 * the debouncing base lets through is passed to IntelligentCIPTravelStatusActivity.onClick
 * together with the clicked view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CipStatusThirdClickListener extends DebouncingOnClickListener {
    final IntelligentCIPTravelStatusActivity$$ViewBinder binder;
    final IntelligentCIPTravelStatusActivity activity;
    
    CipStatusThirdClickListener(IntelligentCIPTravelStatusActivity$$ViewBinder binder, IntelligentCIPTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
