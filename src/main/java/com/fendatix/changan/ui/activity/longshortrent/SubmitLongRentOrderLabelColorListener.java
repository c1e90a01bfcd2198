/*
 * Switches the text color of tvLongRentWithNotWrongMoneyAndDay to follow the checked state of a
 * compound button, using one fixed color when checked and another when unchecked.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Color;
import android.widget.CompoundButton;

class SubmitLongRentOrderLabelColorListener implements CompoundButton.OnCheckedChangeListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderLabelColorListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Both hex strings are fixed literals, so parseColor runs on every change without risk
            // of a parse failure.
            activity.tvLongRentWithNotWrongMoneyAndDay.setTextColor(Color.parseColor("#E9613B"));
        } else {
            activity.tvLongRentWithNotWrongMoneyAndDay.setTextColor(Color.parseColor("#B4B1B4"));
        }
    }
}
