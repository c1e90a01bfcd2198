/*
 * Routes debounced clicks from IntelligentTravelCheckActivity views into the activity's shared
 * onClick with the clicked view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckActivityClickListener2 extends DebouncingOnClickListener {
    final IntelligentTravelCheckActivity activity;
    final IntelligentTravelCheckActivity$$ViewBinder binder;

    CheckActivityClickListener2(IntelligentTravelCheckActivity$$ViewBinder binder, IntelligentTravelCheckActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing superclass drops clicks that arrive while a previous debounced click is still
     * pending, so onClick fires once per fast tap burst.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
