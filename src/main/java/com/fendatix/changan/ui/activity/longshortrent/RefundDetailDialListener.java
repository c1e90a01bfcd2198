/*
 * Right title-bar button callback on the refund detail screen. It opens the phone dialer with the
 * number from the app_mobile string resource.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.android.PublicIntentUtils;

class RefundDetailDialListener implements CustomTitleView.CustomTitleRightClickListener {
  final LongRentRefundDetailActivity activity;

  RefundDetailDialListener(LongRentRefundDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      // The DIAL action only fills in the number. The user still places the call, and no call
      // permission is needed.
      PublicIntentUtils.startActionIntent(activity, "android.intent.action.DIAL",activity.getResources().getString(R.string.app_mobile));
  }
}
