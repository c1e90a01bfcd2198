/*
 * Moves ApprovalTypeFragment's pager to page 0 or 1 when the unhandled or handled radio button is
 * checked; any other checked id is ignored.
 */
package com.fendatix.changan.ui.fragment;

import android.widget.RadioGroup;

class ApprovalTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ApprovalTypeFragment fragment;

  ApprovalTypeCheckListener(ApprovalTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == fragment.rbNotHandleApproval.getId()) {
      fragment.mViewPager.setCurrentItem(0);
    } else if (checkedId == fragment.rbHandledApproval.getId()) {
      fragment.mViewPager.setCurrentItem(1);
    }
  }
}
