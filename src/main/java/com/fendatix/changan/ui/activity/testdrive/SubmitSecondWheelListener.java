package com.fendatix.changan.ui.activity.testdrive;

import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.WheelEntry;

/*
 * Stores the value and text of the entry selected in the second wheel.
 */
class SubmitSecondWheelListener extends BaseWheelView.OnWheelViewListener {
    final SubmitTestDriveActivity activity;

    SubmitSecondWheelListener(SubmitTestDriveActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected(int wheelIndex, WheelEntry entry) {
        activity.pendingDayCount    = entry.getValue();
        activity.pendingDisplayDays = entry.getText();
    }
}
