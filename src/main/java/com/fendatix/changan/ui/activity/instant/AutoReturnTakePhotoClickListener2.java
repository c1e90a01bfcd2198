/*
 * Debounced click handler that passes the clicked view to AutoReturnTakePhotoActivity.onClick,
 * which picks the action. ButterKnife's base class drops repeat clicks until the main thread
 * re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoReturnTakePhotoClickListener2 extends DebouncingOnClickListener {
  final AutoReturnTakePhotoActivity$$ViewBinder binder;
  final AutoReturnTakePhotoActivity activity;

  AutoReturnTakePhotoClickListener2(AutoReturnTakePhotoActivity$$ViewBinder binder, AutoReturnTakePhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
