/*
 * On click, opens PointServerFeeActivity with the two strings captured at construction, passed in
 * the same order and using the fragment's current activity as context.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

class PointServerFeeClickListener2 implements View.OnClickListener {
  final CarInfoFragment123 fragment;

  final String first;

  final String second;

  PointServerFeeClickListener2(CarInfoFragment123 fragment, String first, String second) {
    this.fragment = fragment;
    this.first = first;
    this.second = second;
  }

  @Override
  public void onClick(View view) {
    PointServerFeeActivity.start(fragment.getActivity(), first,second);
  }
}
