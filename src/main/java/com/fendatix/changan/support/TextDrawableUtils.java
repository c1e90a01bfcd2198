/*
 * One static helper that sets left and right drawables at their intrinsic sizes with one shared
 * padding.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts compound drawables beside a TextView's text.
 */
public class TextDrawableUtils {

    /**
     * Shows leftRes before the text and rightRes after it. The gap between text and drawables is
     * the larger of the two paddings, in dp, because a TextView has one drawable padding.
     */
    public static void setLeftRightDrawables(Context context, TextView view, int leftRes, int leftPaddingDp,
                                             int rightRes, int rightPaddingDp) {
        // Top and bottom are passed as null, so any drawables already there are removed.
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, leftRes), null,
                ContextCompat.getDrawable(context, rightRes), null);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest; for example, paddings of 4 and 8 dp at
        // density 3 give 24 px.
        view.setCompoundDrawablePadding((int) (Math.max(leftPaddingDp, rightPaddingDp) * density + 0.5f));
    }
}
