/*
 * On the violation-detail screen, a click on the small title bar calls navigateToOrderDetail on
 * the activity instead of finishing it.
 */
package com.fendatix.changan.ui.activity.user;

class MyViolationDetailBackClickListener implements com.fendatix.changan.widget.CustomSmallHeightTitleView.OnSmallTitleClickListener {
  final com.fendatix.changan.ui.activity.user.MyViolationDetailActivity activity;

  MyViolationDetailBackClickListener(MyViolationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.navigateToOrderDetail(
    );
  }
}
