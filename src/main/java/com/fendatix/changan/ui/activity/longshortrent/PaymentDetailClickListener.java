/*
 * Debounced click handler created by the payment cycle view binder. Each accepted click calls the
 * activity's goMoneyDetail, and the base class drops quick repeat clicks.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentDetailClickListener extends DebouncingOnClickListener
{
    final LongRentOrderPaymentCycleDetailActivity$$ViewBinder binder;
    final LongRentOrderPaymentCycleDetailActivity activity;

    PaymentDetailClickListener(LongRentOrderPaymentCycleDetailActivity$$ViewBinder binder, LongRentOrderPaymentCycleDetailActivity activity)
    {

        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goMoneyDetail();
    }
}
