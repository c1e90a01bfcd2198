/*
 * Draws its color shifted 40 canvas units to the right and reports a fixed intrinsic height of 2,
 * giving a thin line inset from the left.
 */
package com.fendatix.changan.ui.view;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

public class IndentedColorDrawable extends ColorDrawable
{
    @Override
    public void draw(Canvas canvas)
    {
        // The save/restore pair keeps the translation from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        {
            canvas.translate(40, 0);
            super.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight()
    {
        return 2;
    }
}
