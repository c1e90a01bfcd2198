/*
 * Draws its text rotated 45 degrees about the view's centre.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView
{

    public RotateTextView(Context context)
    {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The rotation pivots on the measured centre, using integer halves, so the text turns in
        // place. For a 100x40 view the pivot is (50, 20).
        canvas.rotate(45, this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2);//旋转角度
        super.onDraw(canvas);
    }
}
