/*
 * On a debounced click of the bound next button, calls the phone-update activity's goNextForPhone,
 * so rapid repeat taps are collapsed into one.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneNextClickListener extends DebouncingOnClickListener {
  private final UpdatePhoneNewActivity$$ViewBinder binder;
  private final UpdatePhoneNewActivity activity;

  UpdatePhoneNextClickListener(UpdatePhoneNewActivity$$ViewBinder binder, UpdatePhoneNewActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.goNextForPhone();
  }
}
