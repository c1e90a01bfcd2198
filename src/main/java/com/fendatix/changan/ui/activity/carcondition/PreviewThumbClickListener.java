/*
 * Moves the preview pager to the page index stored in the clicked thumbnail's tag.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;

//点击下面的缩略图，切换为主视图
class PreviewThumbClickListener implements View.OnClickListener {
  final CarConditionPicPreviewActivity activity;

  PreviewThumbClickListener(CarConditionPicPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The tag must be an Integer, or the cast fails.
    int position = (int) v.getTag();
    activity.viewPager.setCurrentItem(position);
  }
}
