/*
 * Keeps the pager in step with the radio tabs: checking the active-center button shows page 0, and
 * checking the message-center button shows page 1.
 */
package com.fendatix.changan.ui.activity.user;

class ActiveForUserCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
  final com.fendatix.changan.ui.activity.user.ActiveForUserActivity activity;

  ActiveForUserCheckedChangeListener(ActiveForUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.RadioGroup group, int checkId) {
    // Ids are compared with the buttons' runtime ids, so any other id leaves the page unchanged.
    if (checkId == activity.rbActiveCenter.getId()) {
      activity.mViewPager.setCurrentItem(0);
    } else if (checkId == activity.rbMessageCenter.getId()) {
      activity.mViewPager.setCurrentItem(1);
    }
  }
}
