/*
 * Click listener that opens PointServerFeeActivity with a fee name and value fixed at
 * construction, so later changes in the fragment do not reach the screen it opens.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

class PointServerFeeClickListener3 implements View.OnClickListener {
  final CarInfoFragment123 fragment;
  final String feeName;
  final String feeValue;

  PointServerFeeClickListener3 (CarInfoFragment123 fragment, String feeName, String feeValue) {
    this.fragment = fragment;
    this.feeName = feeName;
    this.feeValue = feeValue;
  }

  @Override public void onClick(View view) {
    String name = this.feeName;
    String value = this.feeValue;
    PointServerFeeActivity.start(fragment.getActivity(), name, value);
  }
}
