/*
 * Debounced click handler created by the MyOrderActivity view binder; each accepted click calls
 * the activity's goBack, and the ButterKnife base class drops quick repeat clicks.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderBackClickListener extends DebouncingOnClickListener
{
    final MyOrderActivity$$ViewBinder binder;
    final MyOrderActivity activity;

    MyOrderBackClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity)
    {

        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goBack();
    }
}
