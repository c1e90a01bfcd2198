/*
 * Click listener for InstantArbitrarilyActivity: ButterKnife's debouncing base drops extra clicks
 * until the next frame, and each accepted click goes to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArbitrarilyClickListener  extends DebouncingOnClickListener {
final InstantArbitrarilyActivity$$ViewBinder binder;final InstantArbitrarilyActivity activity;
ArbitrarilyClickListener(InstantArbitrarilyActivity$$ViewBinder binder,InstantArbitrarilyActivity activity){
this.binder=binder;
this.activity=activity;
}
@Override
public void doClick(View v){
activity.onClick(v);
}
}
