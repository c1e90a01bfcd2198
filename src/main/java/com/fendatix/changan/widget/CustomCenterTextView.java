/*
 * Only centres its content: the constructor sets Gravity.CENTER, so the text and any compound
 * drawables sit in the middle both ways, and every other TextView behaviour is kept.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text row whose text (and its side icon) sits in the middle of the view, as the address
 * picker's "from favourites" entry shows it.
 */
public class CustomCenterTextView extends TextView {

    public CustomCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
