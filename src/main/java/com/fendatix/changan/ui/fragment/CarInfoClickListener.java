/*
 * Closes the dialog DialogHelper currently shows, then calls openAddPark on the given
 * CarInfoFragment123, in that order, on each click.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CarInfoClickListener implements View.OnClickListener {
  final CarInfoFragment123 fragment;

  CarInfoClickListener(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();

    fragment.openAddPark();
  }
}
