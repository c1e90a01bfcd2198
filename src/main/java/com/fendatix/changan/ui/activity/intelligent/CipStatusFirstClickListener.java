/*
 * Debounced click handler for one of the CIP travel status screen's bound views. ButterKnife's
 * DebouncingOnClickListener calls doClick, which passes the clicked view straight to
 * IntelligentCIPTravelStatusActivity.onClick.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CipStatusFirstClickListener extends DebouncingOnClickListener {
    final IntelligentCIPTravelStatusActivity$$ViewBinder binder;
    final IntelligentCIPTravelStatusActivity activity;
    
    CipStatusFirstClickListener(IntelligentCIPTravelStatusActivity$$ViewBinder binder, IntelligentCIPTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
