package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderBookingPayClickListener2 extends DebouncingOnClickListener {
  final InstantOrderBookingPayActivity$$ViewBinder binder;

  final InstantOrderBookingPayActivity activity;

  InstantOrderBookingPayClickListener2(InstantOrderBookingPayActivity$$ViewBinder binder,
      InstantOrderBookingPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
