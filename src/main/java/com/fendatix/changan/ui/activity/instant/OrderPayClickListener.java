/*
 * Click listener for InstantOrderPayActivity: ButterKnife's debouncing base drops clicks until the
 * next frame, and each accepted click reaches the activity's onClick.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListener  extends DebouncingOnClickListener {
final InstantOrderPayActivity$$ViewBinder binder;final InstantOrderPayActivity activity;
OrderPayClickListener(InstantOrderPayActivity$$ViewBinder binder,InstantOrderPayActivity activity){
this.binder=binder;
this.activity=activity;
}
@Override
public void doClick(View v){
activity.onClick(v);
}
}
