/*
 * Butter Knife debounced click binding that forwards the view to
 * PaySubscriptionActivity.onPayClick; DebouncingOnClickListener ignores a click that closely
 * follows an accepted one, so rapid taps reach onPayClick once.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySubscriptionClickListener extends DebouncingOnClickListener {
    final PaySubscriptionActivity$$ViewBinder binder;
    final PaySubscriptionActivity activity;

    PaySubscriptionClickListener(PaySubscriptionActivity$$ViewBinder binder, PaySubscriptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPayClick(view);
    }
}
