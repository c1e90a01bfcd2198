/*
 * Click handler that starts locating again: it shows a toast, clears hasLocated and calls
 * initLocation.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

class InstantReturnCarPointLocateListener implements View.OnClickListener {
    final InstantReturnCarPointActivity activity;

    InstantReturnCarPointLocateListener(InstantReturnCarPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getRxContext().toastS("正在为您定位");
        // hasLocated is cleared before initLocation runs, so the flag is false when the new
        // location request starts.
        this.activity.hasLocated = false;
        this.activity.hasLocated = false;
        this.activity.initLocation();
    }
}
