/*
 * Debounced click listener that forwards each click ButterKnife's DebouncingOnClickListener
 * accepts to SubscriptionInfoView.onQuestionClick with the same view.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubscriptionQuestionClickListener extends DebouncingOnClickListener {
    final SubscriptionInfoView$$ViewBinder binder;
    final SubscriptionInfoView view;

    SubscriptionQuestionClickListener(SubscriptionInfoView$$ViewBinder binder, SubscriptionInfoView target) {
        this.binder = binder;
        this.view = target;
    }

    public void doClick(View view) {
        this.view.onQuestionClick(view);
    }
}
