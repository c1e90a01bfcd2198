/*
 * Handler for the left button of the transparent title bar. It finishes
 * InstantOrderDepositionRechargeNeedMoneyActivity and so closes the screen; the clicked view is
 * ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTransparentTitleView;

class InstantOrderDepositionTitleBackListener implements CustomTransparentTitleView.TransparentLeftClickListener {
  final InstantOrderDepositionRechargeNeedMoneyActivity activity;

  InstantOrderDepositionTitleBackListener(InstantOrderDepositionRechargeNeedMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
