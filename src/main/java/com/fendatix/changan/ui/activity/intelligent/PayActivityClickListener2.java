/*
 * Forwards clicks from IntelligentTravelPayActivity views, after debouncing, to that activity's
 * shared onClick with the view itself.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener2 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener2(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The superclass filters taps that land while an earlier debounced click is pending; only the
     * first reaches onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
