/*
 * When the marker popup is dismissed, redraws the selected marker's icon with the flag false,
 * using the bean stored on that marker.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.PopupWindow;

import com.fendatix.changan.bean.InstantCarMarkerBean;

class ReturnCarPopupDismissListener implements PopupWindow.OnDismissListener {
  final InstantReturnCarPointActivity activity;

  ReturnCarPopupDismissListener(InstantReturnCarPointActivity instantReturnCarPointActivity) {
    this.activity = instantReturnCarPointActivity;
  }

  @Override
  public void onDismiss() {
    // selectedMarker must be set and carry an InstantCarMarkerBean, or this call fails.
    this.activity.updateMarkerIcon((InstantCarMarkerBean) this.activity.selectedMarker.getObject(), this.activity.selectedMarker, false);
  }
}
