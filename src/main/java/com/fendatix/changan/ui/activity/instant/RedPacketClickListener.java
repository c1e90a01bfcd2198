/*
 * Opens the red-packet picker for InstantOrderPayActivity when its pay details list usable coins,
 * with request code 101 either way. If a red-packet amount is already applied with coin ids, those
 * ids are passed along; otherwise only the coin list is sent.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import java.util.ArrayList;

class RedPacketClickListener implements View.OnClickListener {
  final InstantOrderPayActivity activity;

  RedPacketClickListener(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.payDetail.getUsableCoins() == null || activity.payDetail.getUsableCoins().size() <= 0){
      return;
    }
    if ( activity.redPacketAmount > 0 && activity.coinIds != null && activity.coinIds.length > 0){
        //已经使用过红包，进入的时候要传入红包ids
          activity.startActivityForResult(SelectRedPacketsForPayActivity.newIntent((ArrayList)activity.payDetail.getUsableCoins(),activity.coinIds), 101);
      }else {
      //未使用红包，不需要ids
          activity.startActivityForResult(SelectRedPacketsForPayActivity.newIntentForCoins((ArrayList)activity.payDetail.getUsableCoins()), 101);
      }
  }
}
