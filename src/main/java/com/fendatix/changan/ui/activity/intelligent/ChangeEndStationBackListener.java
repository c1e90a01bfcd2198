/*
 * Click handler that closes IntelligentChangeEndStationActivity by calling finish(), returning to
 * whatever screen started it.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

class ChangeEndStationBackListener implements View.OnClickListener {
    final IntelligentChangeEndStationActivity activity;
    
    ChangeEndStationBackListener(IntelligentChangeEndStationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
