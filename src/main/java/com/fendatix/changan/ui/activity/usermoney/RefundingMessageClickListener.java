/*
 * Click handler set up by EnsureMoneyActivity's view binder; after ButterKnife's debouncing drops
 * rapid repeat taps, it calls goRefundingMessage on the activity, whichever view was clicked.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundingMessageClickListener extends DebouncingOnClickListener {
        final EnsureMoneyActivity$$ViewBinder binder;
        final EnsureMoneyActivity activity;
        RefundingMessageClickListener(EnsureMoneyActivity$$ViewBinder binder, EnsureMoneyActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p) {
            activity.goRefundingMessage();
        }
    }
