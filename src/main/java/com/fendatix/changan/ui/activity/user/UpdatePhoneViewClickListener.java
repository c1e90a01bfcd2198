/*
 * Routes a debounced click on its bound view to UpdatePhoneNewActivity.onViewClicked, which takes
 * no view argument, so any view bound here triggers the same handler.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneViewClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneNewActivity$$ViewBinder binder;
  private final UpdatePhoneNewActivity activity;

  UpdatePhoneViewClickListener(UpdatePhoneNewActivity$$ViewBinder binder, UpdatePhoneNewActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
