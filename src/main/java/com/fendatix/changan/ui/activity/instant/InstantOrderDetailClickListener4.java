/*
 * Forwards clicks to the order detail activity's onClick method. The DebouncingOnClickListener
 * base class calls doClick only while its shared enabled flag is set.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailClickListener4 extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity activity;

  InstantOrderDetailClickListener4(InstantOrderDetailActivity$$ViewBinder binder, InstantOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
