/*
 * Forwards debounced clicks on IntelligentTravelStatusActivity views to the activity's single
 * onClick, passing the clicked view unchanged.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusActivityClickListener1 extends DebouncingOnClickListener {
    final IntelligentTravelStatusActivity activity;
    final IntelligentTravelStatusActivity$$ViewBinder binder;

    StatusActivityClickListener1(IntelligentTravelStatusActivity$$ViewBinder binder, IntelligentTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class calls doClick only when no debounced click is pending, so a quick
     * double tap reaches the activity once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
