/*
 * Title-bar back handler for ApplyEnterPriseUser; a click only finishes that activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class ApplyEnterPriseTitleBackListener implements CustomSmallHeightTitleView.OnBackClickListener {
  final ApplyEnterPriseUser user;

  ApplyEnterPriseTitleBackListener(ApplyEnterPriseUser user) { this.user = user; }

  @Override
  public void onClick(View view) {
    this.user.finish();
  }
}
