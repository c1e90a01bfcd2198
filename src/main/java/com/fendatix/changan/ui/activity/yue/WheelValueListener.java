/*
 * Copies the value of each entry picked on a wheel into YueActivity's presetMiles, replacing the
 * previous pick; the index is ignored.
 */
package com.fendatix.changan.ui.activity.yue;

import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.WheelEntry;

class WheelValueListener extends BaseWheelView.OnWheelViewListener {
    final YueActivity activity;
    WheelValueListener(YueActivity activity){this.activity = activity;}
    @Override
    public void onSelected(int index, WheelEntry text) {
        activity.presetMiles = text.getValue();
    }
}
