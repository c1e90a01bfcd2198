package com.fendatix.changan.widget;

import f.d.a.m;
import f.d.a.o;

/**
 * On each callback, reads a double from the argument and hands it to ToggleButton.updateValue for
 * this button.
 */
class ToggleButtonCallback extends m {
    final ToggleButton toggleButton;

    ToggleButtonCallback(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void a(o imageHashiMap) {
        double value = imageHashiMap.c();
        ToggleButton.updateValue(toggleButton, value);
    }
}
