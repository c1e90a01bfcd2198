/*
 * Passes each change in a compound button's checked state straight to toggleLight on the scanner
 * of IntelligentScanValidateActivity, so the light follows the button.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final IntelligentScanValidateActivity activity;

    CheckedChangeListener(IntelligentScanValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.scanner.toggleLight(isChecked);
    }
}
