/*
 * Second debounced forwarder for the short rental calendar screen; it holds no logic and passes
 * every accepted tap, with its view, to the activity's onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectShortTimeClickListener2 extends DebouncingOnClickListener {
  private SelectTimeShortCalendarActivity$$ViewBinder binder;

  private SelectTimeShortCalendarActivity activity;

  SelectShortTimeClickListener2(SelectTimeShortCalendarActivity$$ViewBinder binder, SelectTimeShortCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
