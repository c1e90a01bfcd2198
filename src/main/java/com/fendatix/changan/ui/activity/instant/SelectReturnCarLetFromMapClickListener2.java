/*
 * Forwards its bound view's clicks to the map selection activity's onClick. The
 * DebouncingOnClickListener base class calls doClick only while its enabled flag, shared by all
 * instances, is set.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarLetFromMapClickListener2 extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarLetFromMapClickListener2(SelectReturnCarLetFromMapActivity$$ViewBinder binder, SelectReturnCarLetFromMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
