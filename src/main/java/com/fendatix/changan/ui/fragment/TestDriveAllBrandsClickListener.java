/*
 * Opens AllBrandsActivity through the fragment's host activity, so the fragment must be attached
 * when the click arrives, or getActivity returns null.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.testdrive.AllBrandsActivity;

class TestDriveAllBrandsClickListener implements View.OnClickListener {
  final TestDriveFragment fragment;

  TestDriveAllBrandsClickListener (TestDriveFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.getActivity().startActivity(AllBrandsActivity.newIntent());
  }
}
