/*
 * Routes a debounced click on the confirm button to TicketUploadActivity.onSubmit;
 * TicketUploadActivity$$ViewBinder attaches it after binding the form fields.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  SubmitClickListener(final TicketUploadActivity$$ViewBinder binder,
      final TicketUploadActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSubmit(view);
  }

  final TicketUploadActivity$$ViewBinder binder;

  final TicketUploadActivity activity;
}
