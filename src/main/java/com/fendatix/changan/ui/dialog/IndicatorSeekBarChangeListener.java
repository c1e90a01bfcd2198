/*
 * Forwards the indicator seek bar's positioned events to the car filter dialog, which moves its
 * indicator using the progress, the thumb offset and the one LayoutParams object given at
 * construction; start and stop of touch tracking are ignored.
 */
package com.fendatix.changan.ui.dialog;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fendatix.changan.ui.view.IndicatorSeekBar;

class IndicatorSeekBarChangeListener implements IndicatorSeekBar.OnIndicatorListener {

    final CarFilterDialog dialog;
    final LinearLayout.LayoutParams params;

    IndicatorSeekBarChangeListener(CarFilterDialog dialog, LinearLayout.LayoutParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override public void onProgressPositioned(SeekBar seekBar, int progress, float offset) {

        dialog.updateIndicator(progress, offset, params);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
