/*
 * Passes the clicked view to AutoReturnTakePhotoActivity.onClick, so the activity branches on the
 * view. ButterKnife's debouncing base ignores further clicks until the main thread re-enables them
 * after this one.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoReturnTakePhotoClickListener22 extends DebouncingOnClickListener {
  final AutoReturnTakePhotoActivity$$ViewBinder binder;
  final AutoReturnTakePhotoActivity activity;

  AutoReturnTakePhotoClickListener22(AutoReturnTakePhotoActivity$$ViewBinder binder, AutoReturnTakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
