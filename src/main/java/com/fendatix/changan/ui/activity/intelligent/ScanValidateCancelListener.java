/*
 * Cancel handler for the scan screen: it reports result code 3 to the starting activity and then
 * finishes the scan screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

class ScanValidateCancelListener implements View.OnClickListener {
    final IntelligentScanValidateActivity activity;
    
    ScanValidateCancelListener(IntelligentScanValidateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.setResult(3);
        activity.finish();
    }
}
