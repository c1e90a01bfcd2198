/*
 * Mirrors pager swipes back onto the radio tabs, the reverse of the checked-change listener.
 * Scroll-state and offset callbacks are left empty.
 */
package com.fendatix.changan.ui.activity.user;

class ActiveForUserPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
  final com.fendatix.changan.ui.activity.user.ActiveForUserActivity activity;

  ActiveForUserPageChangeListener(ActiveForUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // Every position other than 0 checks the message-center button. A third page would therefore
    // also select that tab.
    if (position == 0){
      activity.rbActiveCenter.setChecked(true);
    }else {
      activity.rbMessageCenter.setChecked(true);
    }
  }
}
