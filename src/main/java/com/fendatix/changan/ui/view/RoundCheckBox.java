/*
 * An AppCompatCheckBox whose two-argument constructor uses the theme's radioButtonStyle attribute
 * as its default style. Inflated instances take radio-button styling but keep checkbox toggling.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.fendatix.changan.R;

public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
