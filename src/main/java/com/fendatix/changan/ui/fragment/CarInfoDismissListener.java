/*
 * Click handler that closes the dialog it was constructed with; a tap does nothing else.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Dialog;
import android.view.View;

class CarInfoDismissListener implements View.OnClickListener{
  final CarInfoFragment123 fragment;
  final Dialog             dialog;
  
  CarInfoDismissListener(CarInfoFragment123 fragment, Dialog dialog){
    this.fragment = fragment;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v){
    dialog.dismiss();
  }
}
