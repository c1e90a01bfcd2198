/*
 * Debounced Butter Knife click binding that forwards accepted clicks to
 * PayedItemPayActivity.onClick, after DebouncingOnClickListener has discarded a click following
 * too closely on another.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayedItemPayClickListenerOne extends DebouncingOnClickListener {
    final PayedItemPayActivity$$ViewBinder binder;
    final PayedItemPayActivity activity;

    PayedItemPayClickListenerOne(PayedItemPayActivity$$ViewBinder binder, PayedItemPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
