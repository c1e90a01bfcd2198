/*
 * Called by OptionPicker's confirm button before the dialog closes, with the four wheel values in
 * column order.
 */
package com.fendatix.changan.widget.picker.listener;

import android.view.View;

/**
 * Told the chosen index of each column (0 for a column that is not shown) when the user confirms
 * an OptionPicker; view is the confirm button.
 */
public interface OptionsSelectListener {
    void onOptionsSelected(int options1, int options2, int options3, int options4, View view);
}
