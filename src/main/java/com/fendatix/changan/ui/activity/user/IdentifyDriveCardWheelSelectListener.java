/*
 * Records the current wheel pick on IdentifyDriveCardDetailActivity, copying the WheelEntry's
 * value and text into pendingDriveTypeId and pendingDriveType; each new selection overwrites the
 * previous one.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.WheelEntry;

class IdentifyDriveCardWheelSelectListener extends BaseWheelView.OnWheelViewListener {
  final IdentifyDriveCardDetailActivity activity;

  IdentifyDriveCardWheelSelectListener(IdentifyDriveCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(int selectedIndex, WheelEntry wheelEntry) {
    this.activity.pendingDriveTypeId = wheelEntry.getValue();
    this.activity.pendingDriveType = wheelEntry.getText();
  }
}
