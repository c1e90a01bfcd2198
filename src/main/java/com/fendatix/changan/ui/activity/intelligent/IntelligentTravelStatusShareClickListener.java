/*
 * Dismisses the given IntelligentShareDialog when the view it is attached to is clicked; the click
 * does nothing else.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import com.fendatix.changan.ui.activity.share.IntelligentShareDialog;

class IntelligentTravelStatusShareClickListener
    implements View.OnClickListener {
  final IntelligentTravelStatusActivity activity;
  final IntelligentShareDialog shareAction;

  IntelligentTravelStatusShareClickListener(IntelligentTravelStatusActivity activity, IntelligentShareDialog shareAction) {
    this.activity = activity;
    this.shareAction = shareAction;
  }

  @Override
  public void onClick(View v) {
    shareAction.dismiss();
  }
}
