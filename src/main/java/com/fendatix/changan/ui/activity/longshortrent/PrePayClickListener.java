/*
 * Debounced click handler from the payment cycle view binder. Each accepted click hands control to
 * the activity's goPrePay, and quick repeat clicks are ignored by the base class.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrePayClickListener extends DebouncingOnClickListener
{
    final LongRentOrderPaymentCycleDetailActivity$$ViewBinder binder;
    final LongRentOrderPaymentCycleDetailActivity activity;

    PrePayClickListener(LongRentOrderPaymentCycleDetailActivity$$ViewBinder binder, LongRentOrderPaymentCycleDetailActivity activity)
    {

        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goPrePay();
    }
}
