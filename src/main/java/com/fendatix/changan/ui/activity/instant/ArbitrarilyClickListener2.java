/*
 * Second debounced click listener for InstantArbitrarilyActivity; ButterKnife's base ignores rapid
 * repeat clicks and sends each accepted click on to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArbitrarilyClickListener2  extends DebouncingOnClickListener {
final InstantArbitrarilyActivity$$ViewBinder binder;final InstantArbitrarilyActivity activity;
ArbitrarilyClickListener2(InstantArbitrarilyActivity$$ViewBinder binder,InstantArbitrarilyActivity activity){
this.binder=binder;
this.activity=activity;
}
@Override
public void doClick(View v){
activity.onClick(v);
}
}
