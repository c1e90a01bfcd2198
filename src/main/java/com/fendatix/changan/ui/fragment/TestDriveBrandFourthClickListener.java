package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.ui.activity.testdrive.CarModelBrandsActivity;

import java.util.List;

/**
 * Opens CarModelBrandsActivity for the brand at index 3 of the list given at construction. The
 * entry is cast to CarBrandsBean on each click, so the list must hold at least four entries by
 * then.
 */
class TestDriveBrandFourthClickListener implements View.OnClickListener {
  final TestDriveFragment fragment;

  final List brands;

  TestDriveBrandFourthClickListener(TestDriveFragment fragment, List brands) {
    this.fragment = fragment;
    this.brands = brands;
  }

  @Override
  public void onClick(View view) {
    fragment.startActivity(CarModelBrandsActivity.createIntent((CarBrandsBean) brands.get(3)));
  }
}
