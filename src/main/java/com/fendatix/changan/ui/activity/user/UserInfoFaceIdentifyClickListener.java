/*
 * Debounced click listener that starts UserInfoActivity.goFaceIdentify without passing the view;
 * repeat clicks that arrive before the base class re-enables itself are dropped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoFaceIdentifyClickListener extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final UserInfoActivity activity;

  UserInfoFaceIdentifyClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goFaceIdentify();
  }
}
