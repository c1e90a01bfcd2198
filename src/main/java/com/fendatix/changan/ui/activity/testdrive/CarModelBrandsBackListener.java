/*
 * Finishes CarModelBrandsActivity when the left button of its title bar is clicked; the listener
 * holds no state beyond that activity.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CarModelBrandsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  final CarModelBrandsActivity activity;

  CarModelBrandsBackListener(CarModelBrandsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
