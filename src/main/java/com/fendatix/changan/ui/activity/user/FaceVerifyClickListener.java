/*
 * Debounced click listener that starts face verification through
 * IdentifyFaceActivity.goFaceVerify; the clicked view is ignored, so every view bound to it
 * triggers the same action.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceVerifyClickListener extends DebouncingOnClickListener {
  final IdentifyFaceActivity$$ViewBinder viewBinder;

  final IdentifyFaceActivity activity;

  FaceVerifyClickListener(IdentifyFaceActivity$$ViewBinder vb, IdentifyFaceActivity ac) {
    this.viewBinder=vb;
    this.activity=ac;
  }

  @Override
  public void doClick(View p0) {
    this.activity.goFaceVerify();
  }
}
