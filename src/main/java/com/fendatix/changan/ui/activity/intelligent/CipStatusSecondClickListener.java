/*
 * Relays clicks from a CIP travel status view to the activity's shared onClick method, handing
 * over the view that was clicked. ButterKnife's debouncing base class filters the clicks before
 * they arrive here.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CipStatusSecondClickListener extends DebouncingOnClickListener {
    final IntelligentCIPTravelStatusActivity$$ViewBinder binder;
    final IntelligentCIPTravelStatusActivity activity;
    
    CipStatusSecondClickListener(IntelligentCIPTravelStatusActivity$$ViewBinder binder, IntelligentCIPTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
