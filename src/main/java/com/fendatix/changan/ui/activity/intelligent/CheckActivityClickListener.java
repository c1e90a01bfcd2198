/*
 * Forwards clicks on IntelligentTravelCheckActivity views to the activity's single onClick,
 * passing the clicked view along unchanged.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckActivityClickListener extends DebouncingOnClickListener {
    final IntelligentTravelCheckActivity activity;
    final IntelligentTravelCheckActivity$$ViewBinder binder;

    CheckActivityClickListener(IntelligentTravelCheckActivity$$ViewBinder binder, IntelligentTravelCheckActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * ButterKnife's base class calls doClick only when no debounced click is pending, so a fast
     * double tap reaches the activity once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
