/*
 * Forwards debounced clicks from a bound view of the CIP travel status screen to
 * IntelligentCIPTravelStatusActivity.onClick. It passes along the clicked view, so the shared
 * handler receives the exact source of the click.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CipStatusFourthClickListener extends DebouncingOnClickListener {
    final IntelligentCIPTravelStatusActivity$$ViewBinder binder;
    final IntelligentCIPTravelStatusActivity activity;
    
    CipStatusFourthClickListener(IntelligentCIPTravelStatusActivity$$ViewBinder binder, IntelligentCIPTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
