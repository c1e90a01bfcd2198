/*
 * Passes each spring update's current value to ToggleButton.updateValue for this button, so the
 * toggle redraws as the spring animation moves toward its end value.
 */
package com.fendatix.changan.widget;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ToggleButtonCallback extends SimpleSpringListener {
    final ToggleButton toggleButton;

    ToggleButtonCallback(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onSpringUpdate(Spring imageHashiMap) {
        double value = imageHashiMap.getCurrentValue();
        ToggleButton.updateValue(toggleButton, value);
    }
}
