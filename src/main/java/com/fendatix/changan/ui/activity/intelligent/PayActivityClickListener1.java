/*
 * Sends debounced clicks on IntelligentTravelPayActivity views to the activity's one onClick,
 * passing the clicked view unchanged.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener1 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener1(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * doClick is reached only when the superclass debounce allows it, so a fast repeated tap is
     * delivered once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
