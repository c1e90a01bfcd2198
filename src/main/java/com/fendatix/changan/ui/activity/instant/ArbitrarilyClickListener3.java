/*
 * Click listener that passes each click on an InstantArbitrarilyActivity view to that activity's
 * onClick. DebouncingOnClickListener calls doClick, and the binder is stored next to the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArbitrarilyClickListener3 extends DebouncingOnClickListener {

    final InstantArbitrarilyActivity$$ViewBinder binder;
    final InstantArbitrarilyActivity activity;

    ArbitrarilyClickListener3(InstantArbitrarilyActivity$$ViewBinder binder, InstantArbitrarilyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
