/*
 * Debounced click handler for the short rental calendar screen; each tap that passes the debounce
 * goes to the activity's onClick, which acts on the tapped view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectShortTimeClickListener extends DebouncingOnClickListener {
  private SelectTimeShortCalendarActivity$$ViewBinder binder;

  private SelectTimeShortCalendarActivity activity;

  SelectShortTimeClickListener(SelectTimeShortCalendarActivity$$ViewBinder binder, SelectTimeShortCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
