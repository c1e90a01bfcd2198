/*
 * Closes AllBrandsActivity when the left button of its title bar is pressed, by calling finish on
 * the activity it was built with.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class AllBrandsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final AllBrandsActivity activity;

  AllBrandsBackListener(AllBrandsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
