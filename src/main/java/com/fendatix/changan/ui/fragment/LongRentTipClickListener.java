/*
 * Click handler tied to one home tip: a tap has the fragment start the long-rent order detail
 * screen, built by its newIntent factory from the tip's object id.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;

class LongRentTipClickListener implements View.OnClickListener{
  final HomeTipBean      tipBean;
  final LongRentHomeFragment fragment;
  
  LongRentTipClickListener(LongRentHomeFragment fragment, HomeTipBean tipBean){
    this.fragment = fragment;
    this.tipBean = tipBean;
  }
  
  @Override
  public void onClick(View view){
    fragment.startActivity(LongRentOrderDetailActivity.newIntent(tipBean.getObjectId()));
  }
}
