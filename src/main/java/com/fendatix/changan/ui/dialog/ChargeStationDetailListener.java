/*
 * Expands the charging station detail section by showing the open layout, its divider line and the
 * hide control, and by hiding the fee detail group and the go-look-at-car text.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class ChargeStationDetailListener implements View.OnClickListener {
  final ChargeStationDialog dialog;

  ChargeStationDetailListener(ChargeStationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    //显示详情
    dialog.linearOpenView.setVisibility(View.VISIBLE);
    dialog.viewForOpenLine.setVisibility(View.VISIBLE);
    dialog.rgInstantCarFeeDetail.setVisibility(View.GONE);
    dialog.tvGoLookCarDetail.setVisibility(View.GONE);
    dialog.tvHideDetail.setVisibility(View.VISIBLE);
  }
}
