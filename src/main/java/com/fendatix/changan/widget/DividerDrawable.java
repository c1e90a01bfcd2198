/*
 * Draws a wheel view's two horizontal divider lines across its full width, at the y values
 * getItemBounds()[0] and [1], using the view's dividerPaint. Alpha and color-filter calls change
 * nothing.
 */
package com.fendatix.changan.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {

    final BaseWheelView view;

    DividerDrawable(BaseWheelView view) {
        super();
        this.view = view;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(0, view.getItemBounds()[0], view.viewWidth, view.getItemBounds()[0], view.dividerPaint);
        canvas.drawLine(0, view.getItemBounds()[1], view.viewWidth, view.getItemBounds()[1], view.dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
