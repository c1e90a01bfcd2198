/*
 * Updates the total-fee text of SubmitTestDriveActivity when the insurance box is toggled, adding
 * the deductible only while the box is checked.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.widget.CompoundButton;

class SubmitTestDriveInsuranceListener implements CompoundButton.OnCheckedChangeListener {
  final SubmitTestDriveActivity activity;

  SubmitTestDriveInsuranceListener(SubmitTestDriveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Before the order price arrives, nothing changes. If the getters return numbers, they are
    // summed before 元 is appended, so 1000, 200 and 50 show as 1250元.
    if(activity.deepOrderPrice!=null){
      if(isChecked){
        activity.tvTestDriveAllFeeInsurance.setText(activity.deepOrderPrice.getPayDeposit()+activity.deepOrderPrice.getPayRent()+activity.deepOrderPrice.getPayDeductible()+"元");
      }else{
        activity.tvTestDriveAllFeeInsurance.setText(activity.deepOrderPrice.getPayDeposit()+activity.deepOrderPrice.getPayRent()+"元");
      }
    }
  }
}
