/*
 * On click, calls the button's onToggleClick with the button's own clickedValue field, which is
 * read at the moment of each click.
 */
package com.fendatix.changan.widget;

import android.view.View;

class ToggleButtonClickListener implements View.OnClickListener {
    final ToggleButton toggleButton;

    ToggleButtonClickListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View v) {
        toggleButton.onToggleClick(toggleButton.clickedValue);
    }
}
