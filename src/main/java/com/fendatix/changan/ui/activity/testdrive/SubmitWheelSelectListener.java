package com.fendatix.changan.ui.activity.testdrive;

import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.WheelEntry;

/*
 * Stores the value and text of the entry selected in the first wheel.
 */
class SubmitWheelSelectListener extends BaseWheelView.OnWheelViewListener {
    final SubmitTestDriveActivity activity;

    SubmitWheelSelectListener(SubmitTestDriveActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected(int wheelIndex, WheelEntry entry) {
        activity.pendingDriveTypeValue = entry.getValue();
        activity.pendingDriveTypeName   = entry.getText();
    }
}
