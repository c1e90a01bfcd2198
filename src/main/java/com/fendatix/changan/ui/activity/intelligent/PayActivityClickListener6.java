/*
 * Hands debounced clicks on an IntelligentTravelPayActivity view to the activity's shared onClick
 * along with that view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener6 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener6(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Taps that arrive while a previous debounced click is pending never reach this method.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
