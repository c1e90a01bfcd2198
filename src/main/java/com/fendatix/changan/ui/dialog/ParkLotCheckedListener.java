/*
 * Records which parking lot the user picked in the auto-return dialog's radio group.
 */
package com.fendatix.changan.ui.dialog;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

class ParkLotCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final InstantAutoReturnCarDialog dialog;

    ParkLotCheckedListener(InstantAutoReturnCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // The checked radio id is compared with each lot's parking lot number parsed as an int.
        // The first match becomes selectedPark, and with no match the previous selection stays.
        for (int j = 0; j < dialog.parkLots.size(); j++) {
            if (checkedId == Integer.parseInt(dialog.parkLots.get(j).getParkinglot())) {
                dialog.selectedPark = dialog.parkLots.get(j);
                break;
            }
        }
    }
}
