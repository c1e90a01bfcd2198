/*
 * Keeps ApprovalTypeFragment's two radio buttons in step with its view pager: page 0 checks
 * rbNotHandleApproval and every other page checks rbHandledApproval. ApprovalTypeCheckListener
 * does the reverse, moving the pager when a button is checked.
 */
package com.fendatix.changan.ui.fragment;

import android.support.v4.view.ViewPager;

class ApprovalPageChangeListener implements ViewPager.OnPageChangeListener {
  final ApprovalTypeFragment fragment;

  ApprovalPageChangeListener(ApprovalTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageSelected(int position) {
    if (position == 0) {
      fragment.rbNotHandleApproval.setChecked(true);
    } else {
      fragment.rbHandledApproval.setChecked(true);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
