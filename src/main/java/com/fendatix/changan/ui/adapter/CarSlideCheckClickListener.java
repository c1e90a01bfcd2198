/*
 * Handles taps on a car card's pay-type checkbox. It posts a REFRESH_SLIDE_CAR_DATA SelectionState
 * carrying both checkbox states and the card position it was bound with.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fendatix.changan.event.SelectionState;
import com.fendatix.common.support.EventBusHelper;

class CarSlideCheckClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter adapter;
    final CheckBox insuranceBox;
    final CheckBox payTypeBox;
    final int position;

    CarSlideCheckClickListener(InstantCarSlideAdapter adapter, CheckBox insuranceBox, CheckBox payTypeBox, int position) {
        this.adapter = adapter;
        this.insuranceBox = insuranceBox;
        this.payTypeBox = payTypeBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Android toggles a CheckBox before it runs its click listener, so the posted pay-type
        // value is the state the user just chose.
        EventBusHelper.post(new SelectionState("REFRESH_SLIDE_CAR_DATA", insuranceBox.isChecked(), payTypeBox.isChecked(),
                position));
    }
}
