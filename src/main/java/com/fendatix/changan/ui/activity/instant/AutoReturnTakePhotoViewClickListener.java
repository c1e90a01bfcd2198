/*
 * Click listener for AutoReturnTakePhotoActivity, built on DebouncingOnClickListener. Its doClick
 * hands the clicked view to the activity's onClick, and that method decides what the click does
 * based on the view.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoReturnTakePhotoViewClickListener extends DebouncingOnClickListener {
  private final AutoReturnTakePhotoActivity$$ViewBinder binder;
  private final AutoReturnTakePhotoActivity target;

  AutoReturnTakePhotoViewClickListener(AutoReturnTakePhotoActivity$$ViewBinder binder, AutoReturnTakePhotoActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
